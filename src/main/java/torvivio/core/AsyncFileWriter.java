/*
 * Appends text to a file in a background task. Each call wraps the write in a Runnable and posts
 * it to TaskScheduler, so the caller gets no result back. The task creates the file if needed,
 * appends the content, and sends a WriteResult to SdkCore.flushListener on success and on failure.
 * The synchronized blocks guard only building and posting the task, not the write itself.
 */
package torvivio.core;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import system.info.TaskScheduler;

public class AsyncFileWriter extends BaseRecord {

	public void writeToDefaultFile(String content) {
		synchronized (this) {
			
			// 写入到制定的路径
			writeToFile(content, PathUtil.getDefaultPath());
		}
	}

	/**
	 * 异步文件写入
	 * @param content
	 * @param path
	 */
	public void writeToFile(final String content, final String path) {
		
		synchronized (this) {
			
			// 将工作添加到任务
			Runnable task = new Runnable() {
				
				@Override
				public void run() {

					// 构建写入结果
					File destFile = new File(path);
					WriteResult result = new WriteResult(content, destFile.getAbsolutePath());
					
					// 如果文件不存在
                    if (!destFile.exists()) {
                    	// A failed create is only printed. The append below still runs and reports
                    	// its own outcome through the listener.
                    	try {
							destFile.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
                    }
                    
                    BufferedWriter writer = null;
                    try {
                    	// The true flag opens the file in append mode, so repeated calls for one
                    	// path add to its content rather than replace it.
                    	writer = new BufferedWriter(new FileWriter(destFile, true));
						writer.append(content);
						writer.flush();
						writer.close();
						
						result.setSuccess(true);
						// The listener is read when the task runs, not when it was posted.
						if (SdkCore.flushListener != null) {
							SdkCore.flushListener.onFlushed(result);
						}
					} catch (IOException e) {
						e.printStackTrace();
						
						result.setError(e);
						result.setSuccess(false);
	                    if (SdkCore.flushListener != null) {
	                    	SdkCore.flushListener.onFlushed(result);
	                    }
					} finally {
						// Closes the writer here when an exception skipped the close above.
						if (writer != null) {
							try {
								writer.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						
					}
				}
			};
			
			// 执行任务
			TaskScheduler.getInstance().post(task);
		}
	}
}
