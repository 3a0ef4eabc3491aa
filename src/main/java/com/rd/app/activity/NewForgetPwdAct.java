/*
 * Declares only its fragment type, NewForgetPwdFrag, for BasicFragmentActivity.
 */
package com.rd.app.activity;

import com.rd.app.activity.fragment.NewForgetPwdFrag;

public class NewForgetPwdAct extends BasicFragmentActivity<NewForgetPwdFrag> {

}
