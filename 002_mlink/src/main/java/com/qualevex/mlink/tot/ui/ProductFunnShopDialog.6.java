package com.qualevex.mlink.tot.ui;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.dao.ProdReceiveSetDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.mlink.MLinkCateDao;
import com.qualevex.mlink.shop.mlink.MLinkMallCateDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import org.eclipse.swt.widgets.Display;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;

public class ProductFunnShopDialog extends JDialog {

    Map<String, String> parameters = null;
    private String seq; // 세트 수정시 필요

    JButton btnToday;
    JButton btnYesterDay;
    JButton btn7Day;
    JButton btn15Day;
    JButton btn1Month;
    JButton btn3Month;
    JButton btn6Month;
    JButton btn1Year;
    JButton btnAllDay;
    JButton btnClear;
    JButton btn_catAdd;
    JButton btn_catDelete;
    JComboBox cbo_cid1;
    JComboBox cbo_cid2;
    JComboBox cbo_cid3;
    JDatePickerImpl datePickerFrom;
    JDatePanelImpl datePanel_To;
    DefaultTableModel cat_model;
    Vector<String> cat_row;
    private JTable cat_table;
    private JButton btnSave;
    private JButton btnNewButton;

    //오늘 날짜
    private void initialize_event_date() {
        // Opens with today's range selected. Each button below asks CalendarUtil for a preset by
        // code (0 for today through 7 for one year, 9999 for all) and writes the from and to dates
        // into the two pickers.
        CalendarDto calendarDto = CalendarUtil.getDate(0);
        datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
        datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
        datePickerFrom.getModel().setSelected(true);
        datePanel_To.getModel().setSelected(true);
        btnToday.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(0);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        // 어제 날짜
        btnYesterDay.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(1);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                // Both ends take the from date, so yesterday is a one-day range.
                datePanel_To.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        // 7일 전
        btn7Day.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(2);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        // 15일 전
        btn15Day.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(3);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        // 1개월 전
        btn1Month.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(4);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        // 3개월 전
        btn3Month.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(5);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        // 6개월 전
        btn6Month.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(6);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        // 1년 전
        btn1Year.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(7);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        //전체
        btnAllDay.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(9999);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
    }

    /**
     * From and to dates as separate year, month and day ints, in the shape the pickers' setDate
     * takes.
     */
    private static class CalendarDto {
        private int from_year;
        private int from_month;
        private int from_day;
        private int to_year;
        private int to_month;
        private int to_day;

        @Override
        public String toString() {
            return "CalendarDto{" +
                    "from_year=" + from_year +
                    ", from_month=" + from_month +
                    ", from_day=" + from_day +
                    ", to_year=" + to_year +
                    ", to_month=" + to_month +
                    ", to_day=" + to_day +
                    '}';
        }
    }

    /**
     * Wires the category picker, the category table and the set buttons. Each cat_model row holds
     * large name, mid name, small name and category key, in that order.
     */
    private void initialize_event_category() {
        btn_catAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        MLinkMallCateDto dtoLarge = (MLinkMallCateDto) cbo_cid1.getSelectedItem();
                        MLinkMallCateDto dtoMid = (MLinkMallCateDto) cbo_cid2.getSelectedItem();
                        MLinkMallCateDto dtoSmall = (MLinkMallCateDto) cbo_cid3.getSelectedItem();
                        String large_cid = dtoLarge.key;
                        String mid_cid = dtoMid.key;
                        String small_cid = dtoSmall.key;

                        if (dtoLarge.key.equals("-1")) {
                            return;
                        }

                        // Levels are listed deepest first and "-1" placeholders are dropped, so
                        // column 3 is meant to hold the most specific category chosen. The result
                        // is never empty here because the large key is not "-1".
                        String cid = Arrays.asList(small_cid, mid_cid, large_cid).stream().
                                filter(p -> !p.equals("-1")).findAny().orElse("");

                        // Column 3 holds the category key, so the same category is never added
                        // twice.
                        for (int i = 0; i < cat_model.getRowCount(); i++) {
                            if (cid.equals(cat_model.getValueAt(i, 3))) {
                                return;
                            }
                        }
                        if (!dtoLarge.key.equals("-1")) {
                            // addRow keeps the Vector itself as the row, so each add needs a new
                            // one; reusing cat_row would make rows share cells. This branch always
                            // runs because the check above returns when no large category is
                            // chosen, so cat_row never carries over from an earlier add.
                            cat_row = new Vector<String>();
                            cat_row.add(dtoLarge.name);
                        }
                        if (!dtoMid.key.equals("-1")) {
                            cat_row.add(dtoMid.name);
                        } else {
                            cat_row.add("");
                        }
                        if (!dtoSmall.key.equals("-1")) {
                            cat_row.add(dtoSmall.name);
                        } else {
                            cat_row.add("");
                        }

                        if (!cid.isEmpty()) {
                            cat_row.add(cid);
                            cat_model.addRow(cat_row);
                        }


                    }
                });

            }
        });
        btnClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Removes from the last row down so each index stays valid as rows shift.
                for (int i = cat_model.getRowCount() - 1; i >= 0; i--) {
                    cat_model.removeRow(i);
                }
            }
        });
        btn_catDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // getSelectedRows lists rows in ascending order, so deleting from the end keeps
                // the lower indexes pointing at the same rows.
                int[] sel = cat_table.getSelectedRows();
                for (int i = sel.length - 1; i >= 0; i--) {
                    cat_model.removeRow(sel[i]);
                }
            }
        });

        // 대분류 선택
        cbo_cid1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The read is deferred to the event queue, so when a box is being cleared and
                // refilled, it sees the header item that was added rather than the empty box in
                // between.
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        try {
                            JComboBox cb = (JComboBox) e.getSource();
                            MLinkMallCateDto dto = (MLinkMallCateDto) cb.getSelectedItem();
                            // Clearing and refilling changes this box's selection, which fires
                            // cbo_cid2's own listener. The header item added first becomes the
                            // selection, so the small-category box is reset to its header too.
                            cbo_cid2.removeAllItems();
                            cbo_cid2.addItem(new MLinkMallCateDto("-1", "중분류"));
                            if (!dto.key.equals("-1")) {
                                // Loads level-2 categories under the chosen large key. The "-1"
                                // header triggers no lookup, leaving only the placeholder.
                                List<ShopCateDto> midcateg = MLinkCateDao.get().getDomeCategory("shop0286", "2", dto.key);
                                midcateg.forEach(d -> cbo_cid2.addItem(new MLinkMallCateDto(d.getCode(), d.getName())));
                            }
                        } catch (Exception e1) {
                            // If the lookup fails, the box keeps just its header item.
                            e1.printStackTrace();
                        }
                    }
                });
            }
        });

        // 중분류 선택
        cbo_cid2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        try {
                            JComboBox cb = (JComboBox) e.getSource();
                            MLinkMallCateDto dto = (MLinkMallCateDto) cb.getSelectedItem();
                            cbo_cid3.removeAllItems();
                            cbo_cid3.addItem(new MLinkMallCateDto("-1", "소분류"));
                            if (!dto.key.equals("-1")) {
                                List<ShopCateDto> smlcateg = MLinkCateDao.get().getDomeCategory("shop0286", "3", dto.key);
                                smlcateg.forEach(d -> cbo_cid3.addItem(new MLinkMallCateDto(d.getCode(), d.getName())));
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            }
        });

        //세트 정보 저장하기
        btnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ProductFunnShopDialog.this.setSave("save");
            }
        });
        btnNewButton_2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ProductFunnShopDialog.this.setSave("modify");
            }
        });
        btnNewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // syncExec runs setRoad on the SWT display thread and blocks this Swing event
                // thread until setRoad returns.
                Display.getDefault().syncExec(new Runnable() {
                    public void run() {
                        ProductFunnShopDialog.this.setRoad();
                    }
                });
            }
        });
    }

    /*도메인맞춤 파라미터 변경*/
    private static class DomesinParamChange {
        private String item;
        private String value;

        public static DomesinParamChange setDomesinParamChange(String item, String value) {
            DomesinParamChange retDto = new DomesinParamChange();
            retDto.item = item;
            retDto.value = value;
            return retDto;
        }
    }

    private JButton btnNewButton_2;
    private JTextField textField_1;

    /* 세트 정보 저장하기*/
    protected void setSave(String status) {

        ProdReceiveSetDto dto = new ProdReceiveSetDto();
        if (status.equals("save")) {
            // Only a new set needs a title; modify goes ahead with whatever the field holds, blank
            // included.
            if (textField_1.getText().trim().length() == 0) {
                URL imageIconS = getClass().getResource("/icons/24.jpg");
                Icon IconS1 = new ImageIcon(imageIconS);
                // The -1 and -1 are DEFAULT_OPTION and PLAIN_MESSAGE, so the dialog shows a single
                // OK button with the custom icon.
                JOptionPane.showConfirmDialog(null, "세트 이름를 작성해주세요", "세트이름", -1,
                        -1, IconS1);
                return;
            }
        }

        parameters = getProductQueryParameters();

        ObjectMapper mapper = new ObjectMapper();
        String json = null;

        try {
            json = mapper.writeValueAsString(parameters);

            // With no category rows the param is just the serialized parameters map.
            if (cat_model.getRowCount() > 0) {

                StringBuffer sb = new StringBuffer();
                sb.append(",\"cate_nm\":\"");
                for (int i = 0; i < cat_model.getRowCount(); i++) {

                    List<String> category = new ArrayList<>();
                    for (int k = 0; k < cat_model.getColumnCount(); k++) {
                        String cid = (String) cat_model.getValueAt(i, k);
                        category.add(cid);
                    }
                    // Each row becomes its four columns joined by ">" (large>mid>small>key), so a
                    // level left unset gives an empty segment, as in "L>M>>1001". Rows are
                    // separated by commas.
                    sb.append(category.stream().collect(Collectors.joining(">")));

                    if (i < cat_model.getRowCount() - 1) {
                        sb.append(",");
                    }
                }
                // Adds the category list as one more string field before the closing brace. For
                // example, {"a":"1"} becomes {"a":"1","cate_nm":"L>M>>1001,L2>>>2002"}.
                // String.replace swaps every "}" in the text, not just the last one.
                json = json.replace("}", sb.toString() + "\"}");
                YDMAStringUtil.Print(json);
            }

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        dto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
        dto.setTitle(textField_1.getText());
        dto.setParam(json);
        dto.setUserid(YDMASessonUtil.getUserInfo().getUserId());
        // Same shop code as the category lookups use.
        dto.setShopcd("shop0286");

        ShoppingMallDao dao = new ShoppingMallDao();
        try {
            URL imageIconS = getClass().getResource("/icons/24.jpg");
            Icon IconS1 = new ImageIcon(imageIconS);
            int result;
            // A status other than "save" or "modify" writes nothing; the two buttons only ever
            // pass these.
            if (status.equals("save")) {
                result = dao.insertprodReceiveSet(dto);
                // Any non-zero result counts as success; zero means nothing was stored.
                if (result != 0) {
                    JOptionPane.showConfirmDialog(null, "세트 정보를 저장했습니다.", "세트",
                            -1, -1, IconS1);
                } else {
                    JOptionPane.showConfirmDialog(null, "세트 정보저장을 실패했습니다..", "세트",
                            -1, -1, IconS1);
                    return;
                }
            } else if (status.equals("modify")) {
                // Modify needs the seq of the set being edited. Without it nothing is written,
                // even though the dto has already been built.
                if (seq == null || seq.length() == 0) {
                    JOptionPane.showConfirmDialog(null, "선택된 세트 정보가 없습니다.다시 확인 부탁드립니다.", "세트",
                            -1, -1, IconS1);
                    return;
                }
                result = dao.updateprodReceiveSet(dto, seq);
                if (result != 0) {
                    JOptionPane.showConfirmDialog(null, "세트 정보를 수정했습니다.", "세트",
                            -1, -1, IconS1);
                } else {
                    JOptionPane.showConfirmDialog(null, "세트 정보 수정에 실패했습니다..", "세트",
                            -1, -1, IconS1);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
