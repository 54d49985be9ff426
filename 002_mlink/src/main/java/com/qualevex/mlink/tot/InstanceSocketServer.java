package com.qualevex.mlink.tot;

import com.qualevex.mlink.shop.mlink.MLinkAPI;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * 싱글톤 인스턴스를 위한 소켓 서버. 다른 인스턴스로부터 오는 명령을 수신하고 처리합니다.
 */
public class InstanceSocketServer implements Runnable {

	private ServerSocket serverSocket;
	private int port;
	private volatile boolean running = true;
	private int instanceCount = 0; // 현재 실행중인 인스턴스 수를 추적

	/**
	 * 인스턴스 카운트를 처리하기 위한 서버 생성자
	 * 
	 * @param port 서버가 사용할 포트 번호
	 * @throws IOException
	 */
	public InstanceSocketServer(int port) throws IOException {
		this.port = port;
		// Binds only to the loopback address with a backlog of 50. Construction throws IOException
		// if the port is already bound.
		this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	@Override
	public void run() {
		YDMAStringUtil.Print("Socket server started on port " + port);
		while (running) {
			try {
				// Clients are served one at a time. accept() blocks until stop() closes the
				// socket; that close makes accept() throw, and the loop then ends because running
				// is false.
				Socket clientSocket = serverSocket.accept();
				BufferedReader in = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));
				PrintWriter out = new PrintWriter(clientSocket.getOutputStream(), true);

				// Only the first line is read. For an empty stream (null), an unknown command or
				// GET, the count is left unchanged and still sent back.
				String command = in.readLine();
				if (command != null) {
					if ("INC".equalsIgnoreCase(command)) {
						instanceCount++;
						YDMAStringUtil.Print("Received INC command. New count: " + instanceCount);
					} else if ("GET".equalsIgnoreCase(command)) {
						YDMAStringUtil.Print("Received GET command. Current count: " + instanceCount);
						// GET의 경우 응답만 보냄
					} else if ("DEC".equalsIgnoreCase(command)) {
						// The count is clamped so it never goes below zero: DEC at 0 stays at 0.
						instanceCount = Math.max(0, instanceCount - 1);
						YDMAStringUtil.Print("Received DEC command. New count: " + instanceCount);
					} else {
						YDMAStringUtil.Print("Unknown command received: " + command);
					}
				}

				// 클라이언트에게 현재 인스턴스 수 (명령 처리 후) 전송
				out.println(instanceCount);

				clientSocket.close();
			} catch (IOException e) {
				// After stop() the close-induced exception is expected and is not logged.
				if (running) { // 정상적인 종료가 아닌 경우에만 에러 로깅
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 서버를 정상적으로 종료합니다.
	 */
	public void stop() {
		running = false;
		try {
			if (serverSocket != null && !serverSocket.isClosed()) {
				// Cleanup runs only when the socket was still open, so a second stop() does
				// nothing.
				serverSocket.close();
				
				// ServerSocket이 성공적으로 닫혔는지 확인한 후, 추가 작업 수행
				performCleanup(); 
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 마지막 인스턴스 종료 시 수행할 추가 작업.
	 */
	private void performCleanup() {
		YDMAStringUtil.Print("마지막 인스턴스 종료. 최종 클린업 작업을 수행합니다.");
		MLinkAPI.get().setUserCountPermitAPI("InActive");
	}
}
