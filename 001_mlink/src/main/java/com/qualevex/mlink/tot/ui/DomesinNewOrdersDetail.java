/*
 * Shows a Swing window that lists orders grouped by recipient, then saves the accepted orders when
 * the send button is clicked. The static show method creates the window, which makes itself
 * visible from its constructor, and keeps it in instance for get. Orders are grouped by a key
 * joined from receiver name, mobile, phone and address. One PanelDeliveryView is built for each
 * key that has at least one order with a status set. A single click on the send button hides and
 * empties the window. getDosinOrderList then keeps the orders whose result code is "1" and saves
 * them through ShopOrderDao while a progress bar runs.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.domesin.PanelDeliveryView;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class DomesinNewOrdersDetail extends JFrame   {
	static DomesinNewOrdersDetail instance = null ;
	OrderListUpload11stManager openner;
	private static List<ShopOrderMstDto> list;
	private static String title;
	private JScrollPane scroll;
	private JPanel panel;
	private JPanel panel1;
	private JPanel panel2;
	private JFrame jframe;

	 
	JPanel panel_content;
	private Shell shell;
	private String dispaly;
	public static DomesinNewOrdersDetail  get() {
		return instance;
	}
	public static void show(String title, java.util.List<ShopOrderMstDto> list, OrderListUpload11stManager openner) {
		
		// Each call replaces instance with a new window. An earlier window is not closed here.
		instance = new DomesinNewOrdersDetail(title, list, openner);
	}

	public DomesinNewOrdersDetail (String title, java.util.List<ShopOrderMstDto> list, OrderListUpload11stManager openner) {
		this.openner = openner;
		setTitle(title);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setSize(1200,800);
		// The window appears without taking keyboard focus.
		setAutoRequestFocus( false );
		panel = new JPanel();
		panel.setBackground(Color.WHITE);
		panel.setLayout(new BoxLayout( panel, BoxLayout.Y_AXIS  ));
		// Only orders with a non-null status decide which groups are shown, in first-seen order
		// with duplicates removed. For example, two orders to the same name, numbers and address
		// give one key.
		List<String> keys = list.stream().filter(d -> d.getDosinstatus() != null)
				.map ( p -> p.getReceive_name() + p.getReceive_cel() + p.getReceive_tel() + p.getReceive_addr()).distinct().collect(Collectors.toList() );
		 
		// These groups hold every order under a key, including orders with no status. A shown
		// group can therefore carry such orders as well.
		Map<String, List<ShopOrderMstDto>>  mapList = list.stream()
	            .collect( Collectors.groupingBy( p -> p.getReceive_name() + p.getReceive_cel() + p.getReceive_tel() + p.getReceive_addr()));
		int oldY = 69;
		for( String key : keys) {
			List<ShopOrderMstDto> listDto = mapList.get(key);
			 // The same starting y offset is passed for every group, and the full order list goes
			 // along with each group.
			 new PanelDeliveryView(listDto, panel, oldY, list);
			 panel.revalidate();
			 panel.repaint();
		}
		
	 
			
		// Height is 250 pixels per order, not per group: 4 orders give 1000.
		int scroll_y = 145 * list.size() + list.size()*105;
			panel.setPreferredSize(new Dimension(1100, scroll_y ));
			 
		
		JScrollPane scrollFrame = new JScrollPane(panel);
		panel.setAutoscrolls(true);
		// One wheel unit or arrow step scrolls 16 pixels.
		scrollFrame.getVerticalScrollBar().setUnitIncrement(16);
		
		getContentPane().add(scrollFrame);
		
		JPanel panel_1 = new JPanel();
		panel_1.setForeground(Color.BLACK);
		URL  imageIconS = this.getClass().getResource("/icons/도매의신 전송하기.jpg");
		ImageIcon imageIconS1 = new ImageIcon( imageIconS );
		 
		panel_1.setLayout(new GridLayout(0, 2, 0, 0));
		
		JLabel lblNewLabel = new JLabel("<html>*주문에 대한 최종적인 책임은 사용자에게 있으며 도매의 신은 이에 대해 일체 책임 지지 않습니다.<br>(도매의 신 전송 전 확인 부탁드립니다.)  </html> ");
		lblNewLabel.setHorizontalAlignment(SwingConstants.LEFT);
		lblNewLabel.setForeground(Color.RED);
		panel_1.add(lblNewLabel);
		
		JButton btnNewButton = new JButton(imageIconS1);
		btnNewButton.setContentAreaFilled(false);
		btnNewButton.setFocusPainted(false);
		btnNewButton.setBorderPainted(false);
		btnNewButton.setHorizontalAlignment(SwingConstants.RIGHT);
		btnNewButton.setAlignmentY(Component.BOTTOM_ALIGNMENT);
		btnNewButton.setAlignmentX(12.0F);
		
		panel_1.add(btnNewButton);
		
		btnNewButton.addMouseListener(new MouseListener() {

			@Override
			public void mouseClicked(MouseEvent e) {
				 // On a double click, mouseClicked fires once with count 1 and again with count 2.
				 // A double click therefore still sends once, and its second event is skipped.
				 if (e.getClickCount() == 2) {
		                return; 
		            }else {
		            		setVisible(false);
		            		panel.removeAll();
		            		getContentPane().removeAll();
		            		// list here is the constructor's parameter, which shadows the static
		            		// field of the same name.
		            		getDosinOrderList(list);
		            }
			}

			@Override
			public void mousePressed(MouseEvent e) {
				
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				
			}

			@Override
			public void mouseEntered(MouseEvent e) {
				
				
				
			}

			@Override
			public void mouseExited(MouseEvent e) {
				 
				
			}

		});
		getContentPane().add(panel_1, BorderLayout.SOUTH);
		
		setVisible(true);
		
		
	}
	
	protected void getDosinOrderList(java.util.List<ShopOrderMstDto> list) {
		try {
			// The progress total is the size of the unfiltered list.
			YDMAProgressBar.get().start("주문정보 도매의신으로 보내기",  list.size(), 100 , true);
			// frameInit() is JFrame's setup routine, and it installs a new root pane, which holds
			// the content pane.
			frameInit();
			YDMAProgressBar.get().setValue("주문정보 보내기를 시작합니다", 0 );
			// Only orders whose result code equals "1" are kept. The null check drops null codes
			// before equals is called.
			list = list.stream().filter(d -> d.getResult_code() != null && d.getResult_code().equals("1"))
					.collect(Collectors.toList());
			// The DAO is not called when no order passes the filter.
			if (list.size() > 0) {
				ShopOrderDao.get().SaveOrUpdate(list);
	    	}
			Display.getDefault().asyncExec(new Runnable() {

				@Override
				public void run() {
 
					    
				}
				
			});
			setVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
			// The window was already hidden by the click, so on failure only this error dialog
			// with the exception message is shown.
			JOptionPane.showMessageDialog(null, "주문정보 보내기에 실패했습니다.\n" + e.getMessage(), "도매의신", JOptionPane.ERROR_MESSAGE);
		}	}
}
