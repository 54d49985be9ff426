package com.qualevex.mlink.shop.common;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Browsers shared by the register services of one send run. getChromeDriver hands out an idle
 * browser (a new headless one when none is idle), release gives it back and closeAll quits them
 * all when the run ends.
 */
public class DriverPool {

	private final Deque<ChromeDriver> idle = new ArrayDeque<>();
	private final List<ChromeDriver> all = new ArrayList<>();
	private final boolean headless;

	public DriverPool() {
		this(true);
	}

	public DriverPool(boolean headless) {
		this.headless = headless;
	}

	public synchronized ChromeDriver getChromeDriver() {
		while (!idle.isEmpty()) {
			ChromeDriver d = idle.pop();
			if (d.getSessionId() != null)
				return d;
			all.remove(d);
		}
		ChromeDriver d = ChromeExtention.getInstace().getDriver(headless, true);
		all.add(d);
		return d;
	}

	public synchronized void release(ChromeDriver driver) {
		if (driver != null && driver.getSessionId() != null && all.contains(driver))
			idle.push(driver);
	}

	public synchronized void closeAll() {
		for (ChromeDriver d : all) {
			try {
				d.quit();
			} catch (Exception ignored) {
			}
		}
		all.clear();
		idle.clear();
	}
}
