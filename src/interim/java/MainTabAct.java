package com.rd.app.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Interim stand-in for the main tabs, so the start compiles while src/main's MainTabAct waits for
 * its tabs outside the build (its file sits at the source root so that the exclude list, which
 * keeps that one out, passes this one). Deleted when that one joins the build.
 */
public class MainTabAct extends FragmentActivity {

}
