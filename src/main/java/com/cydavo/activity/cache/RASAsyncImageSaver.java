/*
 * Queues drawable saves onto one background thread: getInstance lazily makes a shared saver, and
 * saveImage only submits a task, so it returns at once while each image is written later, one at a
 * time in call order.
 */
package com.cydavo.activity.cache;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.cydavo.activity.utils.RASLocalMemory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RASAsyncImageSaver
{
	private static         RASAsyncImageSaver asyncImageSaver;
	private ExecutorService executorService;

	public RASAsyncImageSaver()
	{
		executorService= Executors.newSingleThreadExecutor();
	}

	public static synchronized RASAsyncImageSaver getInstance()
	{
		if (asyncImageSaver == null)
		{
			asyncImageSaver= new RASAsyncImageSaver();
		}
		return asyncImageSaver;
	}

	public void saveImage(final Context context, final BitmapDrawable drawable, final String name, final String cate)
	{
		executorService.submit(new Runnable()
		{
			public void run()
			{
				// Exceptions from saveDrawable stay in the Future that submit returns, which is
				// never read, so the caller is not told when a save fails.
				RASLocalMemory localMemory= new RASLocalMemory();
				localMemory.saveDrawable(context, drawable, name, cate);
			}
		});
	}
}
