package com.rd.app.activity;

import com.rd.app.activity.fragment.ExperienceDetailFrag;

/**
 * 体验标详情
 * 
 */
public class ExperienceDetailAct  extends BasicFragmentActivity<ExperienceDetailFrag>
{

}
