package com.cydavo.activity.models;

/**
 * 快讯标签，RASAnalyticalJson.getAnalyticalClassifiedNewsLabel每项建一个
 */
public class RASClassifiedNewsModel {

}
