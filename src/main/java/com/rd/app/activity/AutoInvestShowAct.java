package com.rd.app.activity;

import com.rd.app.activity.fragment.AutoInvestShowFrag;

/**
 * 自动投标设置 (只读)
 */
public class AutoInvestShowAct extends BasicFragmentActivity<AutoInvestShowFrag> {

}
