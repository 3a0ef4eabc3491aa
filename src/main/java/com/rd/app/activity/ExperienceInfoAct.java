package com.rd.app.activity;

import com.rd.app.activity.fragment.ExperienceInfoFrag;

/**
 * 体验金助手
 * 
 */
public class ExperienceInfoAct  extends BasicFragmentActivity<ExperienceInfoFrag>
{

}
