/*
 * Shows a window that lists orders grouped by recipient, then saves some of them when the send
 * button is clicked. Each group key joins the receiver's name, mobile, phone and address. Only
 * keys from orders with a non-null dosinstatus are shown, but each group holds every order with
 * that key. A click hides the window and passes the whole list to getOwnerOrderList.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.domesin.PanelDeliveryView;

import java.awt.BorderLayout;
import java.awt.Color;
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import org.eclipse.swt.widgets.Display;

public class OwnerNewOrdersDetail extends JFrame {
	OrderListUpload11stManager openner;
	private JScrollPane scroll;
	private JPanel panel;
	private JPanel panel1; 
	private JPanel panel2; 
	private JFrame jframe;
	
	JPanel panel_content;
	private String shopseq;

	public OwnerNewOrdersDetail(String title, List<ShopOrderMstDto> list, OrderListUpload11stManager openner, String shopseq)  {
		this.openner = openner;
		setTitle(title);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setSize(1200, 800);
		this.shopseq = shopseq;
		panel = new JPanel();
		panel.setBackground(Color.WHITE);
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		
		
		//피킹배송지패널
		
		//전체배송을 그룹핑한다 
		List<String> keys = list.stream().filter(d->d.getDosinstatus()!=null).map(p->p.getReceive_name()+p.getReceive_cel() 
				+ p.getReceive_tel()  + p.getReceive_addr() ).distinct().collect(Collectors.toList());
		//배송단위로 그룹핑한다
		Map<String,List<ShopOrderMstDto>> mapList = list.stream().collect(Collectors.groupingBy(p->p.getReceive_name()+p.getReceive_cel()
					+ p.getReceive_tel()  + p.getReceive_addr()));
		// The same starting offset of 69 is given to every group view and never changes inside the
		// loop.
		int oldY = 69;
		//도신그룹핑
		for(String  key : keys) {
			// This lookup always finds a group, because each key was made from an order in the
			// same list.
			List<ShopOrderMstDto> listDto = mapList.get(key);
			new PanelDeliveryView(listDto,panel, oldY, list);
			panel.revalidate();
            panel.repaint();
		}
		
		//패널전체의 높이값을 알아내야 한다
		final int step = 105;
		// The height depends on the total order count, not the group count: 3 orders give 3*145 +
		// 3*105 = 750 pixels.
		final int dlvrSize = list.size();
		final int dtlSize = dlvrSize*step;
		final int panHeight = 145;
		final int scroll_y = panHeight*list.size()+dtlSize;
		

		//패널을 재조정한다 
		panel.setPreferredSize(new Dimension(1100, scroll_y));


		//판매자그룹 스크롤
		JScrollPane scrollFrame = new JScrollPane(panel);
		panel.setAutoscrolls(true);
		// A unit increment of 16 scrolls by a usable amount per wheel notch on this tall panel.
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
		btnNewButton.setAlignmentY(1.0f);
		btnNewButton.setAlignmentX(1.0f); 
		panel_1.add(btnNewButton);

		btnNewButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Any click whose count is not exactly 2 sends the orders, so a single click fires
				// it.
				if (e.getClickCount() != 2) {
					OwnerNewOrdersDetail.this.setVisible(false);
					getOwnerOrderList(list);
					return;
				}
				
			}
		});
		getContentPane().add(panel_1, BorderLayout.SOUTH);
		setVisible(true);
	}
	
	

	protected void getOwnerOrderList(List<ShopOrderMstDto> list) {
		try {
			// The progress bar's range is the full list size, taken before filtering.
			YDMAProgressBar.get().start("주문정보 오너클랜으로 보내기", list.size(), 100, true);
			YDMAProgressBar.get().setValue("오너클랜에 주문보내기를 시작합니다", 0);
			//성공한 목록만 추린다
			list = list.stream().filter(d->d.getResult_code()!=null && d.getResult_code().equals("1")).collect(Collectors.toList());
			// 성공한것만 기록한다
			if(list.size() > 0 ) ShopOrderDao.get().SaveOrUpdate(list);
			Display.getDefault().asyncExec(new Runnable() {
				
				@Override
				public void run() {
				}
			});
			setVisible(false);
		} catch (Exception e) {
			// Errors are only printed, so the window can stay hidden with nothing saved.
			e.printStackTrace();
		}
	}
	

}
