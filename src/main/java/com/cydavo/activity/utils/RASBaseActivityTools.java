package com.cydavo.activity.utils;

import com.cydavo.activity.constant.RASConstant;
import com.ralroLia.gridView.dgridView.model.WalkCloudsChannelItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类说明:频道栏目管理的数据和清除缓存的工具类
 */
public class RASBaseActivityTools {

	/**
	 * 用户频道: the news tabs as they are now, in their order. Items are numbered from 1 and
	 * marked selected (1).
	 */
	public static List<WalkCloudsChannelItem> getUserChannel() {
		List<WalkCloudsChannelItem> userChannelList = new ArrayList<WalkCloudsChannelItem>();
		for (int i = 0; i < RASConstant.POQHorizontalScrollViewTitle.length; i++) {
			userChannelList.add(new WalkCloudsChannelItem(i + 1,
					RASConstant.POQHorizontalScrollViewTitle[i], i + 1, 1));
		}
		return userChannelList;
	}

	/**
	 * 其他频道: every server channel that is not a user channel, each name once, marked not
	 * selected (0). POQDAllChanelLists gains the names again on every channel load, so repeats
	 * are skipped.
	 */
	public List<WalkCloudsChannelItem> getOtherChannel() {
		List<WalkCloudsChannelItem> otherChannelList = new ArrayList<WalkCloudsChannelItem>();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < RASConstant.POQHorizontalScrollViewTitle.length; i++) {
			names.add(RASConstant.POQHorizontalScrollViewTitle[i]);
		}
		for (String name : RASConstant.POQDAllChanelLists) {
			if (!names.contains(name)) {
				names.add(name);
				otherChannelList.add(new WalkCloudsChannelItem(names.size(),
						name, otherChannelList.size() + 1, 0));
			}
		}
		return otherChannelList;
	}

	/**
	 * 删除文件夹及其里面的所有文件
	 * @param path
	 * @return true when the folder is gone afterwards
	 */
	public static boolean deleteDirectory(String path) {
		File dir = new File(path);
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					deleteDirectory(file.getAbsolutePath());
				} else {
					file.delete();
				}
			}
		}
		dir.delete();
		return !dir.exists();
	}
}
