/*
 * Builds one delivery block of an order screen: a white, absolute-layout panel named "1" that is
 * added to the caller's panel. The block holds a recipient header, then for each vendor one row
 * per item (image, text, price, quantity, delivery type, option box) with a delete button beside
 * it, followed by a vendor delivery-fee row and a vendor subtotal row. The constructor stacks
 * these rows by advancing a running y value and writes each item's computed amount into the
 * matching entry of the shared order list. Each delete button runs a DeleteAction on the event
 * thread, which removes the item's rows through removeComponent_pane2, moves the rows below it up,
 * drops the item from the shared list, and removes the whole block once its last item row is gone.
 * Component names ("1", "panel_1" to "panel_9") are the keys that the removal and sizing helpers
 * search for.
 */
package com.qualevex.mlink.shop.domesin;

import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class PanelDeliveryView {
	/**
	 * The caller's container that receives this block; block removal and the preferred-height
	 * reset both act on it.
	 */
	JPanel panel;
	List<ShopOrderMstDto> items;
	/**
	 * Every item row (panel_2) of this block, across all vendors; DeleteAction removes one entry
	 * per delete and drops the whole block once the list becomes empty.
	 */
	List<JPanel> panels = new ArrayList<>();
	/**
	 * The block itself, named "1" so that getComponetSize and getComponetCountLast can find it
	 * among the caller panel's children.
	 */
	JPanel panel_19 ;
	String code = "";
	/**
	 * Reassigned for each vendor in the constructor, so each item's DeleteAction must receive the
	 * current pair when it is created rather than read these fields later.
	 */
	JPanel panel_3 ;
	JPanel panel_4 ;
	private String img_path = "" ;
	JLabel lblNewLabel_6;
	public int getOldY() {
		return oldY;
	}

	public void setOldY(int oldY) {
		this.oldY = oldY;
	}

	/**
	 * Starts at 69, the same value getComponetCountLast returns for a panel with no block; after
	 * construction it holds the y just below the last vendor subtotal row.
	 */
	int oldY = 69;
	JPanel center;
	private JLabel lblNewLabel_7;
	private JLabel lblNewLabel_13;
	private JLabel lblNewLabel_8;
	private JLabel lblNewLabel_15;
	/**
	 * 부모 패널에서 지정한 자식 패널 삭제
	 * @param parent
	 * @param child
	 */
	private void removeComponent(JPanel parent , JPanel child){
		// Removes every child equal to the given panel, then revalidates and repaints so that
		// layout and screen reflect the removal.
		for (Component c : parent.getComponents()) {
			if(c.equals(child)){
				parent.remove(c);
			}
		}
		parent.revalidate();
		parent.repaint();
	}
	/**
	 * 기본 패널에서 지정한 패널 삭제
	 * @param p
	 */
	private void removeComponent(JPanel p){
		// Same as the two-argument form, applied to the caller's panel.
		for (Component c : panel.getComponents()) {
			if(c.equals(p)){
				panel.remove(c);
			}
		}
		panel.revalidate();
		panel.repaint();
	}
	private int getComponetSize(){
		int ret = 0 ;
		Component[]  componentList  = panel.getComponents();
		// Sums the heights of only the children named "1", so other children of the caller panel
		// do not count. For example, remaining blocks of 340 and 509 give 849. DeleteAction uses
		// this sum as the new preferred height.
		ret = Arrays.asList(componentList).stream().filter(p->p.getName()!=null&&p.getName().equals("1")).mapToInt(p->p.getBounds().height).sum(); 
		
		YDMAStringUtil.Print("총사이즈 :"+ret);
		return ret;
	}
	/**
	 *  2차컴포넌트 삭제
	 * @param parent
	 * @param remove_panels
	 */
	private void removeComponent_pane2(JPanel parent , List<JPanel> remove_panels ){
		//2.업체 배송비계
		//3.업체 소계
		List<Component> componentList = Arrays.asList(parent.getComponents());
		Rectangle ret_rectangle = null;
		Rectangle ret_rectangle1 = null;
		Rectangle ret_rectangle2 = null;
		Rectangle ret_rectangle3 = null;
		// Counts item rows and subtotal rows in the snapshot, before anything is removed.
		Long panel4count = componentList.stream().filter(p->p.getName()!=null&&p.getName().equals("panel_4")).count();
		Long panel2count = componentList.stream().filter(p->p.getName()!=null&&p.getName().equals("panel_2")).count();
		JPanel panel1 = (JPanel) componentList.stream().filter(p->p.getName()!=null&&p.getName().equals("panel_1")).findAny().orElse(null);
		YDMAStringUtil.Print("panel4count - cnt:"+panel4count);
		YDMAStringUtil.Print("panel2count - cnt:"+panel2count);
		// Counts delete buttons whose DeleteAction holds the same vendor fee row as this deletion.
		// DeleteAction passes panel_3 first, so get(0) is that row. The snapshot still includes
		// the row being deleted, so a count of 1 means it is the vendor's last item. Each panel_9
		// is expected to hold its button as the first child.
		long vendorRows = componentList.stream().filter(p->p.getName()!=null&&p.getName().equals("panel_9"))
				.flatMap(p->Arrays.stream(((JButton)((JPanel)p).getComponent(0)).getActionListeners()))
				.filter(l->l instanceof DeleteAction && ((DeleteAction)l).panel_3==remove_panels.get(0)).count();
		// The panels arrive in the order panel_3, panel_4, panel_9, panel_2; the button panel and
		// the item row keep delete_flag true and are always removed.
		for(JPanel  panel : remove_panels){
			String  panelName = panel.getName();
			boolean delete_flag = true; 
			// Vendor shipping and subtotal rows are shared by every item row of that vendor, so
			// they are removed only when no other item row of that vendor still needs them.
			if(panelName.equals("panel_3") ||panelName.equals("panel_4") ){
				delete_flag = vendorRows==1;
			}
			if(panel!=null&&delete_flag){
				if(panelName.equals("panel_2")){
					// Bounds are copied before removal; the item row's y becomes the cutoff for
					// the shift below, which reads it without a null check.
					ret_rectangle = new Rectangle(panel.getBounds());
				}
				if(panelName.equals("panel_3")){
					ret_rectangle1 = new Rectangle(panel.getBounds());
				}
				if(panelName.equals("panel_4")){
					ret_rectangle2 = new Rectangle(panel.getBounds());
				}
				if(panelName.equals("panel_9")){
					ret_rectangle3 = new Rectangle(panel.getBounds());
				}
				// Container.remove also clears the component's parent, and the gap sum below
				// relies on that to tell which panels were actually removed.
				parent.remove(panel);
				Rectangle panel_recangle = new Rectangle(panel.getBounds());
				panel.revalidate();
				panel.repaint();
			}
			if(panelName.equals("panel_3") ||panelName.equals("panel_4") ){
				delete_flag = panel4count<=panel2count;
			}
			if(panel!=null&&delete_flag){
				if(panelName.equals("panel_2")){
					ret_rectangle = new Rectangle(panel.getBounds());
				}
				if(panelName.equals("panel_3")){
					ret_rectangle1 = new Rectangle(panel.getBounds());
				}
				if(panelName.equals("panel_4")){
					ret_rectangle2 = new Rectangle(panel.getBounds());
				}
				if(panelName.equals("panel_9")){
					ret_rectangle3 = new Rectangle(panel.getBounds());
				}
				Rectangle panel_recangle = new Rectangle(panel.getBounds());
				panel.revalidate();
				panel.repaint();
			}
		}
		Rectangle panel1_rectangle = new Rectangle(panel1.getBounds());
		// componentList was captured before the removals above, so the removed panels are also in
		// it. Only panels still in parent and below the removed row move up by the removed height.
		int gap = remove_panels.stream().filter(p->p.getParent()==null&&!p.getName().equals("panel_9")).mapToInt(p->p.getHeight()).sum();
		for (Component c : componentList) {
			// Only components below the removed item row move, so the header and the rows above it
			// keep their positions.
			if(c!=null && c.getParent()==parent && c.getY() > ret_rectangle.y){
				c.setLocation(c.getX(), c.getY() - gap);
			}
		}
		parent.revalidate();
		parent.repaint();

	}

	/**
	 * 가장 아래쪽 블록 기준으로 다음 y 좌표 계산
	 * @param panel
	 * @param panel_name
	 * @return
	 */
	private int getComponetCountLast(JPanel panel , String panel_name ){
		Component[]  componentList  = panel.getComponents();
		YDMAStringUtil.Print();
		// Picks the block named "1" with the greatest y, the lowest one on screen; when there is
		// no block, 69 is returned as the first row position.
		Component list = Arrays.asList(componentList).stream().filter(p->p.getName()!=null&&p.getName().equals("1")).reduce((a,b) -> a.getBounds().y> b.getBounds().y?a:b).orElse(null);
		int ret  = 0 ;
		if( list == null ) return 69;
		// Only that single block is examined, so any panel_name other than "1" matches nothing and
		// yields 0. For example, a last block at y 200 gives 232 for "1" and 32 for any other
		// name.
		ret = Arrays.asList(list).stream().filter(p->p.getName()!=null&&p.getName().equals(panel_name)).mapToInt(p->p.getBounds().y).max().orElse(0);
		return ret+32;
	}
	
	/**
	 * One instance per item row, holding that item's row and button panel, the vendor's fee and
	 * subtotal rows, the shared order list and the item itself.
	 */
	private class DeleteAction implements ActionListener{
		
		private JPanel panel_3;
		private JPanel panel_4;
		private JPanel panel_9;
		private JPanel panel_2;
		private List<ShopOrderMstDto> list;
		private ShopOrderMstDto item;

		public DeleteAction(JPanel panel_3, JPanel panel_4, JPanel panel_9, JPanel panel_2  , List<ShopOrderMstDto> list ,ShopOrderMstDto item ) {
			this.panel_3 = panel_3 ;
			this.panel_4 = panel_4 ;
			this.panel_9 = panel_9 ;
			this.panel_2 = panel_2 ;
			this.list = list ;
			this.item = item ;
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			// The removal work is queued to run later on the event dispatch thread.
			EventQueue.invokeLater(new Runnable() {
				@Override
				public void run() {
					// The order of this list matters: removeComponent_pane2 reads its first
					// element as the vendor fee row when counting that vendor's remaining item
					// rows.
					removeComponent_pane2(panel_19,Arrays.asList(panel_3 , panel_4 ,panel_9 , panel_2));
					panel.revalidate();
					panel.repaint();
					int find = 0 ;
					// Finds this item row's position in panels by equality, so that entry can be
					// removed.
					for(int i=0 ; i<panels.size() ; i++){
						if(panels.get(i).equals(panel_2)){
							find = i ;
							break;
						}
					}
					panels.remove(find);
					// When the block's last item row is gone, the block is removed from the caller
					// panel, and that panel's preferred size is reset to width 1100 and the total
					// height of the blocks still present.
					if(panels.isEmpty()){
						removeComponent(panel, panel_19);
						panel.setPreferredSize(new Dimension(1100, getComponetSize()));
						panel.revalidate();
						panel.repaint();
					}
					// The item leaves the shared order list only after the screen has been
					// updated.
					list.remove(item);
				}
			});
		}

	}

	/**
	 * items are this block's rows; list is the shared order list whose entries receive won_cost
	 * and option updates; the oldY parameter is the first item row's y inside the block and
	 * shadows the field until the end.
	 */
	public PanelDeliveryView(List<ShopOrderMstDto> items , JPanel panel , int oldY ,  List<ShopOrderMstDto> list ) {
		this.items = items ;
		this.panel = panel ;
		int saleCost = 0 ; 
		panel_19 = new JPanel();
		// Block height is 130 plus 105 per item plus 64 per vendor after the first. For example,
		// 2 items of one vendor give 130 + 210 = 340.
		int y_size=130+items.size()*105+(int)(items.stream().map(p->p.getVendorId()).distinct().count()-1)*64;
		panel_19.setSize(1200, y_size);
		panel_19.setPreferredSize(new Dimension(1200, y_size));
		panel_19.setName("1");
		panel_19.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
		// The block uses a null layout, so every child added below is placed with setBounds.
		panel.add(panel_19);
		panel_19.setLayout(null);
		TitledBorder tb = new TitledBorder(new LineBorder(Color.black));
		panel_19.setBackground(Color.WHITE);

		
		
		JPanel panel_1 = new JPanel();
		panel_1.setBorder(tb);
		panel_1.setBounds(5, 5, 1039, 65);
		panel_19.add(panel_1);
		panel_1.setLayout(new GridLayout(0, 1, 0, 0));
		panel_1.setPreferredSize(new Dimension(1039, 65));
		panel_1.revalidate();
		panel_1.setName("panel_1");

		// The header uses only the first item's recipient fields, so items must not be empty or
		// get(0) throws.
		JLabel lblNewLabel_4 = new JLabel(String.format("<html>수취인 : <span style = \" font-size:1.2em; \">%s</span><br>"
				+ "휴대폰 : %s | 전화번호 : %s | (%s) %s<br>"
				+ "배송요청 : <span style = \"color : #04B404\">%s</span></html>",
				items.get(0).getReceive_name(),items.get(0).getReceive_cel(),items.get(0).getReceive_tel(),
				items.get(0).getReceive_zipcode(),
				items.get(0).getReceive_addr(),
				items.get(0).getDelv_msg()
				));
		panel_1.add(lblNewLabel_4);


		// groupingBy gives no ordering guarantee, so vendor sections can appear in any order;
		// saleCost, cnt and firstCnt are reset for each vendor.
		Map<String, List<ShopOrderMstDto>> map_vendor = items.stream().collect(Collectors.groupingBy(p->p.getVendorId()));
		for(String key : map_vendor.keySet()){
			int cnt = 1 ;
			int firstCnt = 1 ;
			saleCost = 0 ;
			List<ShopOrderMstDto> item_list = map_vendor.get(key);
			//2.업체 배송비계
			//3.업체 소계
			panel_3 = new JPanel();
			panel_4 = new JPanel();
			panel_3.setName("panel_3");
			panel_4.setName("panel_4");
			for(ShopOrderMstDto item : item_list){
				// cnt is reset for each item. The first item's bundle count is kept in firstCnt
				// for the vendor delivery fee below.
				cnt=1;
				String vendorId = item.getVendorId();
				// The path is built from an application property and the session image folder; on
				// failure the stack trace is printed and the previous value stays.
				try {
					img_path = String.format("%s\\%s", 
							YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("Product.image.productImage2")), 
							YDMASessonUtil.getImageFolderName());
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				// The BoxLayout given here is replaced by a null layout a few lines below, so the
				// row's children are placed by setBounds.
				JPanel panel_2 = new JPanel(new BoxLayout(panel_19, BoxLayout.Y_AXIS));
				panel_2.setName("panel_2");
				panel_2.setBounds(5, oldY  ,
						1039, 103);
				panel_19.add(panel_2);
				panel_2.setLayout(null);
				// Registering the row here lets DeleteAction detect when the block has no item
				// rows left.
				panels.add(panel_2);
				JPanel panel_9 = new JPanel();
				panel_9.setName("panel_9");
				// The delete button sits to the right of the row, at x 1046 and 15 pixels lower.
				panel_9.setBounds(1046, oldY+15 , 64, 38);
				panel_19.add(panel_9);
				panel_9.setLayout(new GridLayout(0, 1, 0, 0));
				URL imageIconS = this.getClass().getResource("/icons/도매의신 삭제.jpg");
				ImageIcon imageIconS1 = new ImageIcon(imageIconS);
				JButton btnDelete = new JButton(imageIconS1);
				btnDelete.setContentAreaFilled(false);
				btnDelete.setFocusPainted(false);
				btnDelete.setBorderPainted(false);
				panel_9.add(btnDelete);
				// Advances the running y by the fixed row height of 103, so the next item row, or
				// the fee row, starts directly below.
				oldY = panel_2.getBounds().y + 103;
				
				JPanel panel_5 = new JPanel();
				panel_5.setBackground(Color.WHITE);
				panel_5.setBounds(0, 0, 109, 101);
				panel_2.add(panel_5);
				panel_5.setBorder(tb);


				BufferedImage image = null;
				try {
					// The image is read from the item's URL and scaled to the 109 x 101 cell; a
					// read failure prints the stack trace and leaves the cell empty.
					if(item.getOrdimg() != null){
						BufferedImage bImg = ImageIO.read(new URL(item.getOrdimg()));
						image = ShopCommon.resize(bImg, 109 , 101);
						ImageIcon imageIcon= new ImageIcon(image);
						JLabel lblNewLabel_10 = new JLabel(imageIcon,
								SwingConstants.CENTER);;
								panel_5.setLayout(new GridLayout(0, 1, 0, 0));
								panel_5.add(lblNewLabel_10);
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				JPanel panel_6 = new JPanel();
				panel_6.setBounds(108, 0, 413, 70);
				panel_6.setBorder(tb);
				panel_2.add(panel_6);
				panel_6.setLayout(new GridLayout(0, 1, 0, 0));
				panel_6.setBackground(Color.WHITE);

				JLabel lblNewLabel_5 = new JLabel(String.format("<html><p style = \"color:red\">%s</p>"
						+ "<p style = \"color : gray\">[상품코드 : %s] [업체코드 : %s]</p>"
						+ "%s</html>"
						,item.getDosinstatus() == null ? "" : item.getDosinstatus()
						,item.getCompayny_goods_cd(),item.getVendorId()
						,item.getP_product_name()));
				panel_6.add(lblNewLabel_5);

				JPanel panel_7 = new JPanel();
				panel_7.setBounds(520, 0, 519, 70);
				panel_7.setBorder(tb);
				panel_2.add(panel_7);
				panel_7.setLayout(new GridLayout(0, 1, 0, 0));
				panel_7.setBackground(Color.GRAY);
				lblNewLabel_6 = new JLabel(String.format("<html>"
						+ "<span style = \"color : #fbfb18\">반품가능여부 :</span> <span style = \"color : #e70909\">%s</span><br>"
						+ "<span style = \"color : #fbfb18\">공급가:</span> <span style = \"color : #f9f9f9\">%s</span><br>"
						+ "<span style = \"color : #fbfb18\">옵션내용 :</span> <span style = \"color : #f9f9f9\">%s</span>"
						+ "</html>"
						,item.getOrder_etc_9().equals("1") ? "반품가능" : "반품불가"
								,item.getMall_won_cost()
								,item.getP_sku_value()));
				panel_7.add(lblNewLabel_6);

				JPanel panel_8 = new JPanel();
				panel_8.setBounds(520, 69, 519, 32);
				panel_2.add(panel_8);
				panel_8.setLayout(null);

				JPanel panel_10 = new JPanel();
				panel_10.setBounds(0, 0, 130, 32);
				panel_10.setBorder(tb);
				panel_8.add(panel_10);
				panel_10.setLayout(new GridLayout(0, 1, 0, 0));
				panel_10.setBackground(Color.WHITE);

				JLabel lblNewLabel_9 = new JLabel(item.getDsGoods_cost());
				panel_10.add(lblNewLabel_9);
				lblNewLabel_9.setHorizontalAlignment(SwingConstants.CENTER);

				JPanel panel_11 = new JPanel();
				panel_11.setBounds(387, 0, 132, 32);
				panel_11.setBorder(tb);
				panel_8.add(panel_11);
				panel_11.setLayout(new GridLayout(0, 1, 0, 0));
				panel_11.setBackground(Color.WHITE);
				// The line total is unit cost times quantity, both parsed as int; for example 3000
				// x 2 = 6000 is added to saleCost. A non-numeric value throws
				// NumberFormatException out of the constructor.
				saleCost +=(Integer.parseInt(item.getDsGoods_cost())*Integer.parseInt(item.getSale_cnt()));
				lblNewLabel_13 = new JLabel(String.valueOf(Integer.parseInt(item.getDsGoods_cost())*Integer.parseInt(item.getSale_cnt())));
				panel_11.add(lblNewLabel_13);
				lblNewLabel_13.setHorizontalAlignment(SwingConstants.CENTER);

				JPanel panel_12 = new JPanel();
				panel_12.setBounds(129, 0, 130, 32);
				panel_12.setBorder(tb);
				panel_8.add(panel_12);
				panel_12.setLayout(new GridLayout(0, 1, 0, 0));
				panel_12.setBackground(Color.WHITE);

				JLabel lblNewLabel_11 = new JLabel(item.getSale_cnt());
				panel_12.add(lblNewLabel_11);
				lblNewLabel_11.setHorizontalAlignment(SwingConstants.CENTER);

				JPanel panel_13 = new JPanel();
				panel_13.setBounds(258, 0, 130, 32);
				panel_13.setBorder(tb);
				panel_8.add(panel_13);
				panel_13.setLayout(new GridLayout(0, 1, 0, 0));
				panel_13.setBackground(Color.WHITE);

				String value =  "";
				// Maps delivery type codes "0" to "3" to label text; any other code leaves the
				// label empty.
				switch (item.getDsdelv_type()) {
				case "0" : 
					value = "기본배송"; 
					break;
				case "1" : 
					value = "무료";
					break;
				case "2" : 
					value = "착불";
					break;
				case "3" : 
					value = "수량별";
					break;
				default: 
					break;
				}
				
				if(value.equals("수량별")){
				 	// For the quantity-based type, cnt becomes the number of bundles needed. For
				 	// example, 5 units in bundles of 2 gives 2.5, which is rounded up to 3.
				 	double price =  Float.valueOf(item.getSale_cnt()) / Float.valueOf(item.getDsdelv_qty());
				 	cnt =  (int) Math.ceil(price);
					value = String.format("수량별(%s개 묶음)" , item.getDsdelv_qty() , cnt );
					
				}
				
				// The reference comparison picks the vendor's first item, whose bundle count the
				// fee row uses.
				if(item == item_list.get(0)) firstCnt = cnt;
				JLabel lblNewLabel_12 = new JLabel(value );
				panel_13.add(lblNewLabel_12);
				lblNewLabel_12.setHorizontalAlignment(SwingConstants.CENTER);
				//옵션선택 처리
				JPanel panel_18 = new JPanel();
				panel_18.setBackground(Color.WHITE);
				panel_18.setBounds(108, 69, 413, 32);
				panel_2.add(panel_18);
				// Options are separated by "``"; a null option gives an empty box.
				String CBmenu_1[] = item.getDosinoption() == null ? new String[0] : item.getDosinoption().split("``");

				final JComboBox comboBox  = new JComboBox(CBmenu_1);
				comboBox.setPreferredSize(new Dimension(350, 23));

				panel_18.setBorder(tb);
				panel_18.setLayout(new GridLayout(0, 1, 0, 0));
				panel_18.add(comboBox);
				// The box is enabled only when the option text is not null and is not exactly
				// "옵션선택``", which splits into the single entry "옵션선택".
				if(item.getDosinoption() != null && (!item.getDosinoption().equals("옵션선택``")) ){
					comboBox.setEnabled(true);
				}else{
					comboBox.setEnabled(false);
				}
				comboBox.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						// Selecting any entry other than "옵션선택" sets p_sku_value2 on every list
						// entry with the same order id and sequence to the text before the last
						// "+", so "Red+500" gives "Red". Each entry is expected to contain a "+".
						if(!comboBox.getSelectedItem().equals("옵션선택")){
							for(ShopOrderMstDto dto : list){
								if(dto.getOrder_id().equals(item.getOrder_id()) && dto.getOrdseq().equals( item.getOrdseq() ) ){
									String selectOption = comboBox.getSelectedItem().toString().substring(0, comboBox.getSelectedItem().toString().lastIndexOf("+")); 
									YDMAStringUtil.Print(lblNewLabel_15.getText());
									dto.setP_sku_value2(selectOption);
								}
							}
						}
					}
				});
				// Binds the current vendor's panel_3 and panel_4 into the action, so reassigning
				// those fields for the next vendor does not affect this button.
				btnDelete.addActionListener(new DeleteAction(panel_3, panel_4, panel_9, panel_2  , list ,item ));
				ShopOrderMstDto order = new ShopOrderMstDto();
				// Finds this item's entry in the shared list: by mall_exp_cd and ordseq when
				// mall_exp_cd is not "0", otherwise by order id and ordseq. get() throws
				// NoSuchElementException when nothing matches, so list must contain every item.
				if(!item.getMall_exp_cd().equals("0")){
				 order = list.stream()
				.filter(
						d -> d.getMall_exp_cd().equals(item.getMall_exp_cd()) 
						&& d.getOrdseq().equals(item.getOrdseq())
						).findAny().get();
				}else{
					order = list.stream().filter(
							d -> d.getOrder_id().equals(item.getOrder_id()) 
							&& d.getOrdseq().equals(item.getOrdseq())
							).findAny().get();
				}
				// The delivery fee is added to won_cost only when delivery_method_str2 is exactly
				// "무료"; otherwise won_cost is the line total alone, read back from the label text.
				// For example, a total of 6000 with fee 2500 and cnt 2 gives 11000 in the first
				// case.
				int deliFee = Integer.parseInt(item.getDsdelv_cost()) * cnt ;
				if(item.getDelivery_method_str2().equals("무료")){
					order.setWon_cost(String.valueOf(Integer.parseInt(lblNewLabel_13.getText())+deliFee));
				}else{
					order.setWon_cost(String.valueOf(Integer.parseInt(lblNewLabel_13.getText())));
				}

			}
			// The fee row is placed at the running y, directly below the vendor's last item row.
			panel_3.setBounds(5, oldY  , 1039, 32);
			panel_19.add(panel_3);
			panel_3.setLayout(null);
			JPanel panel_14 = new JPanel();
			panel_14.setBounds(0, 1, 908, 32);
			panel_14.setBorder(tb);
			panel_3.add(panel_14);
			panel_14.setLayout(new GridLayout(0, 1, 0, 0));

			lblNewLabel_7 = new JLabel(String.format("<html><B style = \"color : #31B404\">%s</B> 배송비계</html>",key));
			lblNewLabel_7.setHorizontalAlignment(SwingConstants.RIGHT);
			panel_14.add(lblNewLabel_7);

			JPanel panel_15 = new JPanel();
			panel_15.setBounds(907, 2, 132, 32);
			panel_15.setBorder(tb);
			panel_3.add(panel_15);
			panel_15.setLayout(new GridLayout(0, 1, 0, 0));
			// Uses the first item's fee times the first item's cnt.
			cnt = firstCnt;
			int deliveryFee = Integer.parseInt(item_list.get(0).getDsdelv_cost()) * cnt ;
			// The amount is shown in red when the bundle count changes the fee: 3000 x 2 = 6000 is
			// red, while 3000 x 1, or any count with a fee of 0, stays plain.
			if(!(Integer.parseInt(item_list.get(0).getDsdelv_cost())==deliveryFee)){
				lblNewLabel_8 = new JLabel("<html><span style = \"color : red; font-size : bold\">"+Integer.parseInt(item_list.get(0).getDsdelv_cost())*cnt+"</span><html>");
				lblNewLabel_8.setHorizontalAlignment(SwingConstants.CENTER);
				panel_15.add(lblNewLabel_8);
			}else{
				lblNewLabel_8 = new JLabel("<html><span style = \"font-size : bold\">"+Integer.parseInt(item_list.get(0).getDsdelv_cost())*cnt+"</span><html>");
				lblNewLabel_8.setHorizontalAlignment(SwingConstants.CENTER);
				panel_15.add(lblNewLabel_8);
			}
			// Advances the running y by the fee row's height of 32.
			oldY = panel_3.getBounds().y + panel_3.getBounds().height  ;
			panel_4.setBounds(5, oldY  , 1039, 32);
			panel_19.add(panel_4);
			panel_4.setLayout(null);

			JPanel panel_16 = new JPanel();
			panel_16.setBounds(0, 0, 908, 32);
			panel_16.setBorder(tb);
			panel_4.add(panel_16);
			panel_16.setLayout(new GridLayout(0, 1, 0, 0));

			JLabel lblNewLabel_14 = new JLabel(String.format("<html><span style = \"color : #31B404; font-size : bold\">%s</span> 업체소계<html>",key));
			lblNewLabel_14.setHorizontalAlignment(SwingConstants.RIGHT);
			panel_16.add(lblNewLabel_14);

			JPanel panel_17 = new JPanel();
			panel_17.setBounds(907, 0, 132, 32);
			panel_17.setBorder(tb);
			panel_4.add(panel_17);
			panel_17.setLayout(new GridLayout(0, 1, 0, 0));

			// The subtotal is the vendor's line totals plus the fee row amount; for example 6000 +
			// 4000 + 3000 = 13000.
			lblNewLabel_15 = new JLabel("<html><span style = \"font-size : bold\">"+(saleCost+deliveryFee)+"</span><html>");
			lblNewLabel_15.setHorizontalAlignment(SwingConstants.CENTER);
			panel_17.add(lblNewLabel_15);
			oldY = panel_4.getBounds().y + panel_4.getBounds().height  ;
			// The field receives the running y after each vendor, so getOldY reports the point
			// below the last subtotal row; the local value carries on to the next vendor.
			this.oldY = oldY;
		}
	}

	protected void setOptionCheck() {

	}

	public String getSelectCode() {
		return code;
	}
}
