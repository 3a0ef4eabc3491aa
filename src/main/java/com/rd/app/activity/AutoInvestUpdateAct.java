package com.rd.app.activity;

import com.rd.app.activity.fragment.AutoInvestUpdateFrag;

/**
 * 修改自动投标设置
 */
public class AutoInvestUpdateAct extends BasicFragmentActivity<AutoInvestUpdateFrag> {

}
