package torvivio.core;

/**
 * AsyncFileWriter invokes onFlushed from inside its posted write task.
 */
public interface FlushCallback {

	/**
	 * 当进行写入操作后，触发回调
	 * @param response
	 */
	void onFlushed(WriteResult response);
	
    /**
     * 上传crash数据 出现异常
     * @param error
     */
    public void onError(Exception error);
    
    /**
     * 提交完成
     * @param response
     */
    public void onComplete(HttpResponse response);
}
