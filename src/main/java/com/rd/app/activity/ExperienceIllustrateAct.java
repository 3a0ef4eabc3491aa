package com.rd.app.activity;

import com.rd.app.activity.fragment.ExperienceIllustrateFrag;

/**
 * 体验金说明
 * 
 */
public class ExperienceIllustrateAct  extends BasicFragmentActivity<ExperienceIllustrateFrag>
{

}
