/*
 * Plain data holder for a welcome-screen response: a start-page picture, a picture-changed marker,
 * and the update state, title, content and package URL, each kept as a String with a public field
 * plus a getter and setter.
 */
package com.cydavo.activity.models;

public class RASWelcomeInterfaceModel {

	public String startPic;			//启动页广告图片
	
	/**
	 * The fields are public and the accessors only read or assign them, so either path sees the
	 * same value, with no checks or defaults.
	 */
	public String isChange;			//图片是否有更换
	
	public String upDateState;			//版本更新状态
	
	public String updateTitle;		//版本更新主题
	
	public String upDateContent;	//版本更新内容
	
	public String zipurl;		//版本更新地址zipurl
	
	
	public String getStartPic() {
		return startPic;
	}

	public void setStartPic(String startPic) {
		this.startPic = startPic;
	}

	public String getIsChange() {
		return isChange;
	}

	public void setIsChange(String isChange) {
		this.isChange = isChange;
	}

	public String getUpDateState() {
		return upDateState;
	}

	public void setUpDateState(String upDateState) {
		this.upDateState = upDateState;
	}

	public String getUpdateTitle() {
		return updateTitle;
	}

	public void setUpdateTitle(String updateTitle) {
		this.updateTitle = updateTitle;
	}

	public String getUpDateContent() {
		return upDateContent;
	}

	public void setUpDateContent(String upDateContent) {
		this.upDateContent = upDateContent;
	}

	public String getZipurl() {
		return zipurl;
	}

	public void setZipurl(String zipurl) {
		this.zipurl = zipurl;
	}
	
	
}
