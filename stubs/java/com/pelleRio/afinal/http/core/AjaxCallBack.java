// Stand-in for the afinal library's request callback: FinalHttp calls these on the main thread.
package com.pelleRio.afinal.http.core;

public abstract class AjaxCallBack<T> {

	/** 请求开始 */
	public void onStart() {
	}

	/** 进度：count为总长度（未知时为-1），current为已读长度 */
	public void onLoading(long count, long current) {
	}

	/** 请求成功，t为应答内容 */
	public void onSuccess(T t) {
	}

	/** 请求失败：errorNo为应答状态码（连接失败时为0） */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
