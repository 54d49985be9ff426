package com.qualevex.mlink.tot.sec;

/**
 * 서비스 편의 기능
 */
public class ServiceHelper {


	private ServiceHelper() {
		super();
	}


	/**
	 *  Windows 서비스 구동
	 * 	
	 * @param serviceName	서비스 명
	 */
	public static void ensureStarted(String serviceName){


		// Runs sc start and returns without waiting for it to finish. Any launch failure is
		// swallowed, so the caller never learns whether the service started.
		try {
			final ProcessBuilder pb;
			final Process pc;


			pb = new ProcessBuilder("sc", "start", serviceName);
			pb.redirectErrorStream(true);
			pc = pb.start();

		}catch(Exception e){ ; }	/* 실행 오류는 무시 */

	}

}
