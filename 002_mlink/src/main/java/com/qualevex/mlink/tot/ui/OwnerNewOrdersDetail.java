/*
 * Shows a Swing window listing orders grouped by recipient; a single click on its send button
 * saves the orders whose result code is "1" and asks the SWT opener window to reload its data. The
 * constructor stacks one PanelDeliveryView per recipient group in a vertical, scrollable panel.
 * The button handler hides the frame and calls getOwnerOrderList, which reports progress, saves
 * through ShopOrderDao and queues the opener refresh on the SWT display thread. A failed save
 * brings the frame back with an error dialog.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.domesin.PanelDeliveryView;
import com.qualevex.mlink.tot.common.YDMAProgressBar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import org.eclipse.swt.widgets.Display;

public class OwnerNewOrdersDetail extends JFrame {

	/**
	 * SWT window whose bindData is queued after a successful save.
	 */
	OrderListUpload11stManager openner;
	private JScrollPane scroll;
	private JPanel panel;
	private JPanel panel1;
	private JPanel panel2;
	private JFrame jframe;
	JPanel panel_content;
	private String shopseq;

	public OwnerNewOrdersDetail(String title, List<ShopOrderMstDto> list, OrderListUpload11stManager openner,
			String shopseq) {

		this.openner = openner;
		this.setTitle(title);
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setSize(1200, 800);
		this.shopseq = shopseq;
		panel = new JPanel();
		panel.setBackground(Color.WHITE);
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

		// Each key joins recipient name, mobile, phone and address, and string concatenation turns
		// a null field into "null", so two orders match only when all four parts read alike. Only
		// orders with a non-null status produce a key, and distinct keeps the first-seen order.
		List<String> keys = list.stream().filter(d -> d.getDosinstatus() != null).map(p -> String
				.valueOf(p.getReceive_name() + p.getReceive_cel() + p.getReceive_tel() + p.getReceive_addr())).distinct()
				.collect(Collectors.toList());

		// Every order is grouped, including those without a status, so a shown group also holds
		// any status-less orders with the same recipient key.
		Map<String, List<ShopOrderMstDto>> mapList = list.stream().collect(Collectors.groupingBy(
				p -> String.valueOf(p.getReceive_name() + p.getReceive_cel() + p.getReceive_tel() + p.getReceive_addr())));

		int oldY = 69;
		for (String key : keys) {
			List<ShopOrderMstDto> listDto = mapList.get(key);
			// oldY stays 69 for every group, and each view gets the shared target panel and the
			// full list besides its own group.
			new PanelDeliveryView(listDto, panel, oldY, list);
			panel.revalidate();
			panel.repaint();
		}

		// The height allows 250 pixels per order: for example, 4 orders give 145*4 + 4*105 = 1000.
		int scroll_y = (145) * list.size() + list.size() * 105;
		panel.setPreferredSize(new Dimension(1100, scroll_y));

		JScrollPane scrollFrame = new JScrollPane(panel); // 스크롤 판넬
		panel.setAutoscrolls(true);
		scrollFrame.getVerticalScrollBar().setUnitIncrement(16);
		getContentPane().add(scrollFrame);

		JPanel panel_1 = new JPanel();
		FlowLayout flowLayout = (FlowLayout) panel_1.getLayout();
		flowLayout.setAlignment(FlowLayout.RIGHT);

		JButton btnNewButton = new JButton();
		btnNewButton.setText("전송하기");
		btnNewButton.setContentAreaFilled(false);
		btnNewButton.setFocusPainted(false);
		btnNewButton.setHorizontalAlignment(SwingConstants.LEFT);
		btnNewButton.setAlignmentY(Component.BOTTOM_ALIGNMENT);
		btnNewButton.setAlignmentX(Component.RIGHT_ALIGNMENT);
		panel_1.add(btnNewButton);
		
		btnNewButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				
				// The second click of a double-click arrives with a count of 2 and is skipped, so
				// one double-click sends only once.
				if (e.getClickCount() != 2) {
					setVisible(false);
					getOwnerOrderList(list);
				}
			}
		});
		getContentPane().add(panel_1, BorderLayout.SOUTH);
		
		this.setVisible(true);
	}

	protected void getOwnerOrderList(List<ShopOrderMstDto> list) {
		try {
		
		// The progress total is the size of the list before it is filtered.
		YDMAProgressBar.get().start("주문정보 오너클랜으로 보내기", list.size(), 100, true);
		YDMAProgressBar.get().setValue("오너클랜에 주문보내기를 시작합니다", 0);
		list = list.stream().filter(d -> d.getResult_code() != null && d.getResult_code().equals("1"))
				.collect(Collectors.toList());
		if (list.size() > 0)
			ShopOrderDao.get().SaveOrUpdate(list);
		
		
			// The button handler runs on the AWT thread, so the opener's SWT widgets are updated
			// through the SWT display queue instead of directly.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					openner.bindData();
				}
			});
			
			setVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
			// Brings the hidden frame back so the user can retry the send.
			setVisible(true);
			JOptionPane.showMessageDialog(this, "주문 전송에 실패했습니다.\n" + e.getMessage(), getTitle(),
					JOptionPane.ERROR_MESSAGE);
		}
		
		
	}
	
	}
