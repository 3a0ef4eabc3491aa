/*
 * Shows a splash layout, waits on a background thread, then opens either the guide pages or the
 * main tabs depending on the stored first-use flag, and closes itself.
 */
package com.rd.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rd.app.custom.SharedInfo;
import com.rd.yangjs.R;

/*开始页面,登录过渡页面

 */
public class LoginingAct extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logining);
		
		new Thread(new MyThread()).start();
		
	}
	
	/*根据是否过第一次用 将第一次注册时的标记  转换到  次页面是否跳入到引导页*/
	public class MyThread implements Runnable {
		@Override
		public void run() {
		try {
			
				// If the sleep is interrupted it throws, so neither screen is opened and the
				// splash is never finished.
				Thread.sleep(1500);
				
				
				SharedInfo sharedInfo=SharedInfo.getInstance();
				if(sharedInfo.getIsFrist().isFirst())//是第一次的登录
				{
					Intent intent = new Intent(LoginingAct.this,
							GuidePageAct.class);
					startActivity(intent);
					
				}
				else//否，正常进入首页
				{
					Intent intent = new Intent(LoginingAct.this,
							MainTabAct.class);
					startActivity(intent);
					
				}
				
			
		
			finish();
			
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
}
