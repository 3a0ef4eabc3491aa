/*
 * Stand-in for the Pgyer update SDK's AppBean (not the real library): the new version's facts,
 * of which the app reads only the download address.
 */
package com.pgyersdk.javabean;

public class AppBean {

	private String downloadURL;
	private String versionName;
	private String versionCode;
	private String releaseNote;

	public String getDownloadURL() {
		return downloadURL;
	}

	public void setDownloadURL(String downloadURL) {
		this.downloadURL = downloadURL;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getReleaseNote() {
		return releaseNote;
	}

	public void setReleaseNote(String releaseNote) {
		this.releaseNote = releaseNote;
	}
}
