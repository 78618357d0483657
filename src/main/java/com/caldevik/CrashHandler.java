package com.caldevik;

class CrashHandler implements Thread.UncaughtExceptionHandler{
	
	final MyApplication application;
	CrashHandler(MyApplication application){
		this.application = application;
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		ex.printStackTrace();
	}
}
