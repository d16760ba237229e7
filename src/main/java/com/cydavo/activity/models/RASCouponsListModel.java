package com.cydavo.activity.models;

/**
 * 优惠券，RASAnalyticalJson.getScaleListViewModel每项建一个
 */
public class RASCouponsListModel {

}
