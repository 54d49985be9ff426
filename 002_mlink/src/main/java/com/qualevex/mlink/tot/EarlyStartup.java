package com.qualevex.mlink.tot;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;

/*
 * 워크벤치 시작 후 UI 스레드에서 NoUpdateDialogKiller를 설치한다.
 */
public class EarlyStartup implements IStartup {
    @Override
    public void earlyStartup() {
        // asyncExec defers install until the UI thread processes queued work.
        Display.getDefault().asyncExec(NoUpdateDialogKiller::install);
    }
}
