package com.cydavo.activity.models;

import java.util.List;

/**
 * 主页接口data里的一项：每项只带其中一个列表
 * {"ad":[...]} 顶部轮播 / {"toutiao":[...]} 本地头条 / {"baoliao":[...]} 最新爆料 /
 * {"shop":[...]} 联盟商家 / {"ad1":[...]} 广告轮播
 */
public class RASHomePageTwoModel {

	public List<RASPictureModel> ad;		//顶部轮播
	
	public List<RASPictureModel> toutiao;		//本地头条
	
	public List<RASPictureModel> baoliao;		//最新爆料
	
	public List<RASPictureModel> shop;		//联盟商家
	
	public List<RASPictureModel> ad1;		//广告轮播
	
	
	public List<RASPictureModel> getAd() {
		return ad;
	}

	public List<RASPictureModel> getToutiao() {
		return toutiao;
	}

	public List<RASPictureModel> getBaoliao() {
		return baoliao;
	}

	public List<RASPictureModel> getShop() {
		return shop;
	}

	public List<RASPictureModel> getAd1() {
		return ad1;
	}
}
