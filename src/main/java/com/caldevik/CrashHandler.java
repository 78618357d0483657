/*
 * Prints an uncaught exception's stack trace, then hands it to the default handler captured at
 * construction, so normal crash handling still follows.
 */
package com.caldevik;

class CrashHandler implements Thread.UncaughtExceptionHandler{
	
	final MyApplication application;
	final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	CrashHandler(MyApplication application){
		this.application = application;
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		ex.printStackTrace();
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
