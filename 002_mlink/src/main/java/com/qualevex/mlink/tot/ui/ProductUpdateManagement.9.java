package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class ProductUpdateManagement extends Composite {

    class ProdMstContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

        @Override
        public Object[] getElements(Object inputElement) {
            // Arrays are returned as they are, and collections are copied to a new array. Null or
            // any other input gives an empty table instead of failing.
            if (inputElement instanceof Object[]) {

                return (Object[]) inputElement;
            } else if (inputElement instanceof Collection) {

                return ((Collection<?>) inputElement).toArray();
            }
            return new Object[0];
        }

    }

    /**
     * Looks up strings for the rows of the table.
     */
    class ProdMstLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
        @Override
        public String getColumnText(Object element, int columnIndex) {
            String value = "";
            if (element instanceof ProductItemDto) {
                ProductItemDto dto = (ProductItemDto) element;
                switch (columnIndex) {
                case 0:
                    value = "";
                    break;
                case 1:
                    value = "";
                    break;
                case 2: // 상품코드
                    value = String.format("%s\n%s\n%s\n\n\n", dto.getIcode().equals("") ? "-" : dto.getIcode(),
                            dto.getIname().equals("") ? "-" : dto.getIname(),
                            dto.getSearch().equals("") ? "-" : dto.getSearch());
                    break;

                case 3: // 이미지
                    // Column 3 reads indices 0 to 4, so getImg() must hold at least five entries
                    // or this throws.
                    value = String.format("%s\n%s\n%s\n%s\n%s",
                            dto.getImg()[0].equals("") ? "-" : dto.getImg()[0],
                            dto.getImg()[1].equals("") ? "-" : dto.getImg()[1],
                            dto.getImg()[2].equals("") ? "-" : dto.getImg()[2],
                            dto.getImg()[3].equals("") ? "-" : dto.getImg()[3],
                            dto.getImg()[4].equals("") ? "-" : dto.getImg()[4]);
                    break;
                case 4:
                    value = String.format("%s", dto.getContent().equals("") ? "-" : dto.getContent());
                    break;
                case 5:
                    value = String.format("%s",
                            dto.getSelect_option().equals("") ? "-" : dto.getSelect_option());
                    break;
                case 6:
                    // The format has 18 placeholders: the cid, eight comma-separated pairs and one
                    // last value, matching the 18 arguments in order. Adding a field means
                    // changing both.
                    value = String.format(
                            "%s\n%s, %s\n%s, %s\n%s, %s\n%s, %s\n%s, %s\n%s, %s\n%s, %s\n%s, %s\n%s",
                            dto.getCid(), dto.getEs_auction().length() == 0 ? "-" : dto.getEs_auction(),
                            
                            dto.getEsm_auction().equals("")? "-" : dto.getEsm_auction(),
                            dto.getEs_gmarket().length() == 0 ? "-" : dto.getEs_gmarket(),
                            dto.getEsm_gmarket().equals("")? "-" : dto.getEsm_gmarket(),
                            dto.getEs_11st().length() == 0 ? "-" : dto.getEs_11st(),
                            dto.getEs_interpark().length() == 0 ? "-" : dto.getEs_interpark(),
                            dto.getEs_storefarm().length() == 0 ? "-" : dto.getEs_storefarm(),
                            dto.getEs_coupang().length() == 0 ? "-" : dto.getEs_coupang(),
                            dto.getEs_wemarket().length() == 0 ? "-" : dto.getEs_wemarket(),
                            dto.getEs_kakao().length() == 0 ? "-" : dto.getEs_kakao(),
                            dto.getEs_tmon().length() == 0 ? "-" : dto.getEs_tmon(),
                            dto.getEs_ssg().length() == 0 ? "-" : dto.getEs_ssg(),
                            dto.getEs_lotteon().length() == 0 ? "-" : dto.getEs_lotteon(),
                            dto.getEs_melchi().length() == 0 ? "-" : dto.getEs_melchi(),
                            dto.getEs_tossShopping().length() == 0 ? "-" : dto.getEs_tossShopping(),
                            dto.getEs_alwayz().length() == 0 ? "-" : dto.getEs_alwayz(),
                            dto.getEs_gsshop() != null && (!dto.getEs_gsshop().isEmpty()) ? dto.getEs_gsshop() : "-");
                    break;
                case 7: // 배송비 설정
                    value = String.format("%s\n%s",
                            dto.getDelivery_amount() != null && (!dto.getDelivery_amount().isEmpty()) ? dto.getDelivery_amount() : "-",
                            dto.getR_delivery_amount() != null && (!dto.getR_delivery_amount().isEmpty()) ? dto.getR_delivery_amount() : "-");
                    break;
                default:
                    value = "";
                }
            }

            return value;
        }

        @Override
        public Color getBackground(Object element, int columnIndex) {
            return null;
        }

        @Override
        public Color getForeground(Object element, int columnIndex) {
            return null;
        }

        /**
         * Shows the first product image as an 80x80 thumbnail in column 1.
         */
        public Image getColumnImage(Object element, int columnIndex) {

            Image imgValue = null;
            if (element instanceof ProductItemDto) {

                ProductItemDto dto = (ProductItemDto) element;

                // Only the first image is used for the thumbnail. An empty array shows nothing.
                if (dto.getImg().length > 0 && columnIndex == 1) {

                    try {

                        BufferedImage image = null;
                        URL u = null;
                        String imagePath = dto.getImg()[0];
                        String domeCode = dto.getSearch();
                        // Any "https" path also starts with "http", so both schemes take this
                        // branch. Any other path is read as a local file.
                        if (imagePath.startsWith("http") || imagePath.startsWith("https")) {
                            if (domeCode.equals("shop0286") || domeCode.equals("shop9987")
                                    || domeCode.equals("shop0000") || domeCode.equals("shop9985")
                                    || domeCode.equals("shop9986")) {

                                // For these search codes, the first ".webp" in the URL is swapped
                                // for ".gif" and the scheme is left unchanged.
                                u = URI.create(
                                        imagePath.contains(".webp") ? imagePath.replace(".webp", ".gif") : imagePath)
                                        .toURL();
                            } else {
                                // The path is trimmed, and every "https" in it becomes "http",
                                // including any inside the path or query, not only the scheme.
                                u = URI.create(imagePath.trim().replaceAll("https", "http")).toURL();
                            }

                            // This search code is fetched through an explicit connection with a
                            // User-Agent header. A read failure here is printed and leaves the
                            // image null.
                            if (domeCode.equals("shop0120")) {
                                HttpURLConnection connection = (HttpURLConnection) u.openConnection();
                                connection.setRequestProperty("User-Agent", "Mozilla/5.0");
                                connection.connect();
                                try (InputStream stream = connection.getInputStream()) {
                                    image = ImageIO.read(stream);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                image = ImageIO.read(u);
                                // ImageIO.read returns null when no reader accepts the data, so
                                // the same URL is read exactly once more before giving up.
                                if (image == null) {
                                    image = ImageIO.read(u); // no Image 일때 한번만 더 리드함
                                }
                            }
                        } else {
                            File file = new File(imagePath);
                            image = ImageIO.read(file);
                        }

                        // Any exception from resizing or converting, including one caused by a
                        // null image, falls to the catch below, and the cell shows no image.
                        image = ShopCommon.resize(image, 80, 80);

                        ImageData data = ShopCommon.convertToSWT2(image);

                        final Display display = Display.getDefault();
                        // Each call allocates a new SWT Image on the default display for the
                        // returned thumbnail.
                        imgValue = new Image(display, data);

                    } catch (Exception e) {
                        e.printStackTrace();
                        imgValue = null;

                    }
                }

            }

            return imgValue;
        }
    }

    class ProdMstLableProviderOwner extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
        @Override
        public String getColumnText(Object element, int columnIndex) {
            // The cast is unchecked, so any element that is not an Edges throws
            // ClassCastException.
            ProductOwnerClanDialog.Edges dto = (ProductOwnerClanDialog.Edges) element;
            String value = "";

            switch (columnIndex) {
            case 0:
                value = "";
                break;

            case 1: // 상품코드
                value = String.format("%s\n%s\n%s\n\n\n",
                        (dto.getNode().getCategory().getFullName().equals("") ? "-"
                                : dto.getNode().getCategory().getFullName()),
                        (dto.getNode().getKey().equals("") ? "-" : dto.getNode().getKey()),
                        dto.getNode().getMetadata().getVendorKey().equals("") ? "-"
                                : dto.getNode().getMetadata().getVendorKey());

                break;
            case 2: // 이름 검색키워드
                String search = Arrays.asList(dto.getNode().getSearchKeywords()).stream()
                        .collect(Collectors.joining(","));
                value = String.format("%s\n%s\n", dto.getNode().getName().equals("") ? "-" : dto.getNode().getName(),
                        search.equals("") ? "-" : search);
                break;

            case 3: // 가격
                value = String.format("%s\n%s\n%s\n%s",
                        (dto.getNode().getPrice().equals("") ? "-" : dto.getNode().getPrice()),
                        (dto.getNode().getPrice().equals("") ? "-" : dto.getNode().getPrice()),
                        dto.getNode().getPricePolicy() == null ? "-"
                                : (dto.getNode().getPricePolicy().equals("free") ? "자율판매" : "판매가 준수상품"),
                        dto.getNode().getFixedPrice() == null ? "-" : dto.getNode().getFixedPrice()); // 고정판매가
                break;
            case 4: // 배송 구매
                value = String.format("%s\n%s\n%s\n",
                        (dto.getNode().getShippingType().equals("") ? "-"
                                : (dto.getNode().getShippingType().equals("inAdvance") ? "선불"
                                        : (dto.getNode().getShippingType().equals("free") ? "무료" : "착불"))),
                        (dto.getNode().getBoxQuantity().equals("") ? "-" : dto.getNode().getBoxQuantity()),
                        (dto.getNode().isReturnable() ? "반품가능" : "반품불가")); // 반품
                break;
            case 5: // 판매
                value = String.format("%s\n%s\n%s\n%s",
                        dto.getNode().getStatus().equals("") ? "-"
                                : (dto.getNode().getStatus().equals("available") ? "판매중"
                                        : (dto.getNode().getStatus().equals("soldout") ? "품절"
                                                : (dto.getNode().getStatus().equals("discontinued") ? "단종" : "취급불가"))),
                        "-", // 상품상태
                        (dto.getNode().isTaxFree() ? "면세" : "과세"), // 면세상품
                        (dto.getNode().isAdultOnly() ? "성인전용상품" : "전체이용가")); // 성인전용
                break;

            case 6:
                value = String.format("%s\n%s\n%s",
                        (dto.getNode().getOrigin().equals("") ? "-" : dto.getNode().getOrigin()), "-",
                        (dto.getNode().getProduction().equals("") ? "-" : dto.getNode().getProduction())); // 제조사
                break;

            case 7: // 인증대상
                value = String.format("%s\n%s\n%s",
                        (dto.getNode().getMetadata().getCertificateInformation().size() == 0 ? "인증대상아님"
                                : (dto.getNode().getMetadata().getCertificateInformation().get(0)
                                        .getCertificateCode().contains("상세") ? "상세설명에 표기" : "인증대상")),
                        (dto.getNode().getMetadata().getCertificateInformation().size() == 0 ? "-"
                                : dto.getNode().getMetadata().getCertificateInformation().get(0).getCertificateType()),
                        (dto.getNode().getMetadata().getCertificateInformation().size() == 0 ? "-"
                                : dto.getNode().getMetadata().getCertificateInformation().get(0)
                                        .getCertificateCode())); // 인증번호
                break;

            case 8: // 등록일, 수정일
                String from = "";
                String update = "";
                try {

                    // String.valueOf turns a null timestamp into the text "null" before parsing.
                    // If either parse throws, the value stays empty and prints as "-". If only the
                    // update date fails, the creation date is still shown.
                    from = YDMATimeUtil.getDate1(String.valueOf(dto.getNode().getCreatedAt()));
                    update = YDMATimeUtil.getDate1(String.valueOf(dto.getNode().getUpdatedAt()));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                value = String.format("%s\n%s", (from.equals("") ? "-" : from), (update.equals("") ? "-" : update));
                break;
            default:
                value = "";
            }

            return value;
        }

        @Override
        public Color getBackground(Object element, int columnIndex) {
            return null;
        }

        @Override
        public Color getForeground(Object element, int columnIndex) {
            return null;
        }

        /**
         * Shows the first product image as an 80x80 thumbnail in column 0.
         */
        public Image getColumnImage(Object element, int columnIndex) {

            Image imgValue = null;
            ProductOwnerClanDialog.Edges dto = (ProductOwnerClanDialog.Edges) element;
            if (columnIndex == 0) {
                try {

                    BufferedImage image = null;
                    URL u = null;
                    // Only the first image URL is used. A missing or malformed URL, a failed read,
                    // or an empty array is caught silently, and the cell is left without an image.
                    URI uri = URI.create(dto.getNode().getImages()[0]);
                    u = uri.toURL();

                    image = ImageIO.read(u);

                    image = ShopCommon.resize(image, 80, 80);
                    ImageData data = ShopCommon.convertToSWT2(image);

                    final Display display = Display.getDefault();
                    imgValue = new Image(display, data);

                } catch (Exception e) {
                    imgValue = null;
                }
            }
            return imgValue;
        }
    }

    class ProdSubContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

        @Override
        public Object[] getElements(Object inputElement) {
            if (inputElement instanceof Object[]) {

                return (Object[]) inputElement;
            } else if (inputElement instanceof Collection) {

                return ((Collection<?>) inputElement).toArray();
            }
            return new Object[0];
        }

    }

    /**
     * Looks up strings for the rows of the table.
     */
    class ProdSubLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
        @Override
        public String getColumnText(Object element, int columnIndex) {
            String value = "";

            // The unchecked cast needs every row to be a List<String> with an entry for each
            // column index. A shorter row throws IndexOutOfBoundsException.
            List<String> rowContent = (List<String>) element;

            value = rowContent.get(columnIndex);
            return value;

        }

        @Override
        public Color getBackground(Object element, int columnIndex) {
            return null;
        }

        @Override
        public Color getForeground(Object element, int columnIndex) {
            return null;
        }

        /**
         * No images are shown in this table.
         */
        @Override
        public Image getColumnImage(Object element, int columnIndex) {

            Image imgValue = null;

            return imgValue;
        }
    }
    
    /**
     * Blocks until the external process exits. A non-zero exit code returns an empty list and
     * deletes none of the source images; only a zero exit code runs the filter.
     */
    private List<ProductItemDto> getFilteredResults(Map<List<String>, ProductItemDto> imageMap, String exeDirectory,
			IProgressMonitor monitor, Process activeProcess) throws Exception {
		List<ProductItemDto> filteredList = new ArrayList<>();
		
		int exitCode = activeProcess.waitFor();
		if (exitCode == 0) {
			// 이미지 필터링 작업
			for (List<String> keyPaths : imageMap.keySet()) {
				
				ProductItemDto item = imageMap.get(keyPaths);
				boolean hasText = false;
				
				for (String fileName : keyPaths) {
					
					// Cancellation is checked once per file. Files deleted before the cancel stay
					// deleted, and the partly built list is dropped with the exception.
					if (monitor.isCanceled()) {
						cleanupProcess(activeProcess);
						throw new InterruptedException("작업이 취소되었습니다.");
					}
					
					// The placeholder entry is never checked or deleted. Every other file is
					// deleted after its check, whether or not text was found.
					if (!fileName.equals("empty_placeholder.jpg")) {
						// An "out_" file next to the source image marks that image as having text.
						// Only its existence is tested, never its content.
						String outputImagePath = exeDirectory + File.separator + "out_" + fileName;
						if (new File(outputImagePath).exists()) {
							// One matching image out of the item's key paths is enough to keep the
							// whole item.
							hasText = true;
						}

						// 원본 이미지 즉시 삭제
						new File(exeDirectory + File.separator + fileName).delete();
					}
				}
				
				// 텍스트가 있는 이미지만 추가
				if (hasText) {
					filteredList.add(item);
				}
			}
		}
		
		return filteredList;
	}
    

	private void cleanupProcess(Process process) {
		// Destroys the process only while it is still running. A null or already exited process is
		// left alone.
		if (process != null && process.isAlive()) {
			process.destroy();
		}
	}

    
}
