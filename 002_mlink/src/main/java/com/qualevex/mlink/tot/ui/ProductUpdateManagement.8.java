package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabItem;

public class ProductUpdateManagement extends Composite {
	private Label lblNewLabel_10;
	private TabItem tabItem_1;
	GridTableViewer gridTableViewer;
	private int totalpage;
	Map<Integer, List<ProductItemDto>> totalList = null;

	private void countReset() {
		int totalItemCount = 0;
		if(totalList != null) {
			totalItemCount = totalList.values().stream().mapToInt(List::size).sum();
		}

		// A null totalList shows a count of 0. Otherwise the count is the sum over all pages.
		tabItem_1.setText("전체 상품 (" + totalItemCount + ")");
		lblNewLabel_10.setText("/ " + totalpage);
	}

	private List<ProductItemDto> removeImageText(List<ProductItemDto> items, IProgressMonitor monitor) {
		List<ProductItemDto> processedListTot = new ArrayList<>();
		int batchSize = 100;
		int totalWork = items.size();
		Process activeProcess = null;  // 실행 중인 프로세스 추적용 변수

		if (monitor != null) {
			monitor.beginTask("이미지 텍스트 제거 중...", totalWork);
		}

		try {
			String basePath = YDMASessonUtil.getAppPath("");
			String exePath = basePath
					+ YDMAProperties.getInstance().getAppProperty("Product.imageChangePath")
					.replace("/", File.separator);
			String exeDirectory = exePath;

			for (int i = 0; i < items.size(); i += batchSize) {
				// 각 배치마다 모니터 상태 확인
				if (monitor.isCanceled()) {
					cleanupProcess(activeProcess);
					Display.getDefault()
						.syncExec(() -> MessageDialog.openInformation(null, "작업 취소", "사용자에 의해 작업이 취소되었습니다."));
					return processedListTot;
				}

				// Batches of 100 as subList views. For example, 250 items give 0-99, 100-199 and
				// 200-249.
				List<ProductItemDto> batchItems = items.subList(i, Math.min(i + batchSize, items.size()));
				List<String> imagePaths = new ArrayList<>();
				Map<List<String>, ProductItemDto> imageMap = new HashMap<>();

				for (ProductItemDto dto : batchItems) {
					if (monitor.isCanceled()) {
						cleanupProcess(activeProcess);
						// A cancel inside a batch is caught as InterruptedException below.
						// Finished results are returned, but the grid is not refreshed.
						throw new InterruptedException("작업이 취소되었습니다.");
					}

					String[] imageUrls = dto.getImg();
					if (imageUrls != null && imageUrls.length > 0) {
						List<String> itemImagePaths = writeImageLocalFolder(dto, imageUrls, exeDirectory);
						imagePaths.addAll(itemImagePaths);
						imageMap.put(itemImagePaths, dto);
					}
				}

				if (!imagePaths.isEmpty()) {
					List<ProductItemDto> processedList = execConvImage(imagePaths, imageMap, exeDirectory,
							activeProcess, monitor, totalWork);
					processedListTot.addAll(processedList);
				}
			}

			// Grid items and images may only be touched on the UI thread, so the refresh is posted
			// there. It runs only if every batch finished without cancellation.
			Display.getDefault().asyncExec(() -> updateGridTable(processedListTot));

		} catch (InterruptedException e) {
			YDMAStringUtil.Print("작업이 사용자에 의해 취소되었습니다.");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (monitor != null) {
				monitor.done();
			}
		}

		return processedListTot;
	}

	private void updateGridTable(List<ProductItemDto> processedList) {
        try {
            // 처리된 상품들의 맵 생성
            Map<ProductItemDto, String> processedMap = processedList.stream()
                    .collect(Collectors.toMap(
                            dto -> dto,
                            dto -> dto.getImg()[0]
                    ));

            // 현재 그리드의 모든 아이템 순회
            for (GridItem item : gridTableViewer.getGrid().getItems()) {
                ProductItemDto dto = (ProductItemDto) item.getData();

                // 처리된 상품 목록에 현재 아이템이 있으면 이미지 업데이트
                if (processedMap.containsKey(dto)) {
                    String updatedImagePath = processedMap.get(dto);

                    // 새로운 이미지 생성
                    Image newImage = new Image(Display.getCurrent(), updatedImagePath);

                    // 기존 이미지 리소스 해제
                    Image oldImage = item.getImage(0);
                    if (oldImage != null) {
                        // Release the native handle of the replaced image before setting the new
                        // one.
                        oldImage.dispose();
                    }

                    // 새 이미지 설정
                    item.setImage(0, newImage);
                }
            }

            // 그리드 새로고침
            gridTableViewer.refresh();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	// 폴더에 이미지를 가져오는 처리
	private List<String> writeImageLocalFolder(ProductItemDto dto, String[] imageUrls, String exeDirectory)
			throws Exception {
		List<String> imagePaths = new ArrayList<>();

		try {
			for (int i = 0; i < imageUrls.length; i++) {
				String imageUrl = imageUrls[i];
				BufferedImage image = null;
				String domeCode = dto.getSearch();

				// 빈 이미지 URL 처리
				if (imageUrl.isEmpty()) {
					// The placeholder keeps this URL's position in the list, so the index in
					// returnFolderInConverImage still lines up with getImg(). It is filtered out
					// before the external program runs.
					String placeholder = "empty_placeholder.jpg";
					imagePaths.add(placeholder);
					continue;
				}

				// 이미지 다운로드 및 로컬 파일 읽기
				if (imageUrl.startsWith("http") || imageUrl.startsWith("https")) {
					URL url = null;
					if (domeCode.equals("shop0286") ||
							domeCode.equals("shop9987") ||
							domeCode.equals("shop0000") ||
							domeCode.equals("shop9985") ||
							domeCode.equals("shop9986")) {

						// For these sources, a ".webp" in the URL is swapped for ".gif". All other
						// sources are trimmed and have every "https" in the string replaced by
						// "http".
						url = URI.create(imageUrl.contains(".webp") ? imageUrl.replace(".webp", ".gif")
								: imageUrl).toURL();
					}
					else {
						url = URI.create(imageUrl.trim().replaceAll("https", "http")).toURL();
					}

					if (domeCode.equals("shop0120")) {
						// This source is fetched with an explicit User-Agent header. If the read
						// fails, the error is printed and image stays null, so nothing is written
						// for this index.
						HttpURLConnection connection = (HttpURLConnection) url.openConnection();
						connection.setRequestProperty("User-Agent",
								"Mozilla/5.0");
						connection.connect();

						try (InputStream in = connection.getInputStream()) {
							image = ImageIO.read(in);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					else {
						// ImageIO.read returns null when no reader matches, so the read is tried
						// once more.
						image = ImageIO.read(url);
						if (image == null) {
							image = ImageIO.read(url);
						}
					}
				}
				else {
					// Anything not starting with "http" is read as a local file path.
					File file = new File(imageUrl);
					image = ImageIO.read(file);
				}

				// RGB로 변환 후 JPG로 저장
				if (image != null) {
					// Drawing onto a TYPE_INT_RGB image drops any alpha channel, so the "jpg"
					// writer can encode it.
					if (image.getType() != BufferedImage.TYPE_INT_RGB) {
						BufferedImage rgbImage = new BufferedImage(image.getWidth(),
								image.getHeight(),
								BufferedImage.TYPE_INT_RGB);
						Graphics2D g = rgbImage.createGraphics();
						g.drawImage(image, 0, 0, null);
						g.dispose();
						image = rgbImage;
					}

					// The name is icode followed by the index. For example, icode "A12" at index 2
					// gives "A122.jpg". The converter later writes "out_A122.jpg" next to it.
					String fileName = dto.getIcode() + Integer.toString(i) + ".jpg";
					File outputfile = new File(exeDirectory + File.separator + fileName);

					ImageIO.write(image, "jpg", outputfile);
					imagePaths.add(fileName);
				}
			}

		}
		catch (IOException e) {
			// An IOException ends the loop for this item, and only the paths collected so far are
			// returned.
			e.printStackTrace();
		}

		return imagePaths;
	}

	// 이미지 텍스트 제거 이미지 만드는 실행
	private List<ProductItemDto> execConvImage(List<String> imagePaths,
			Map<List<String>, ProductItemDto> imageMap, String exeDirectory, Process activeProcess,
			IProgressMonitor monitor, int totalWork) throws Exception {
		List<String> validImagePaths = imagePaths.stream()
				.filter(path -> !path.equals("empty_placeholder.jpg"))
				.collect(Collectors.toList());

		String exeFile = exeDirectory + File.separator
				+ YDMAProperties.getInstance().getAppProperty("Product.imageChangeFile");
		activeProcess = imgexec(validImagePaths, exeFile, exeDirectory, "1");

		// 실행 결과 기다리기
		waitResult(activeProcess, monitor, totalWork);

		return returnFolderInConverImage(imageMap, exeDirectory, monitor, activeProcess);
	}

	// 이미지 텍스트 검색 실행
	private List<ProductItemDto> execTextDetection(List<String> imagePaths,
			Map<List<String>, ProductItemDto> imageMap, String exeDirectory, Process activeProcess,
			IProgressMonitor monitor, int totalWork) throws Exception {
		List<String> validImagePaths = imagePaths.stream()
				.filter(path -> !path.equals("empty_placeholder.jpg"))
				.collect(Collectors.toList());

		String exeFile = exeDirectory + File.separator
				+ YDMAProperties.getInstance().getAppProperty("Product.imageChangeFile");
		activeProcess = imgexec(validImagePaths, exeFile, exeDirectory, "0");

		// 실행 결과 기다리기
		waitResult(activeProcess, monitor, totalWork);

		return getFilteredResults(imageMap, exeDirectory, monitor, activeProcess);
	}

	// 이미지파일 실행
	private Process imgexec(List<String> imagePaths, String exeFile, String exeDirectory, String type)
			throws IOException {
		// 검색할 이미지 목록을 문자열로 변환
		String imagesToProcess = String.join(",", imagePaths);
		// One quoted argument holds the mode and then the file names, e.g. "1,A120.jpg,A121.jpg".
		// Mode "1" removes text and "0" detects it.
		String commandImagesArg = String.format("\"%s,%s\"", type, imagesToProcess);

		// ProcessBuilder로 실행
		ProcessBuilder builder = new ProcessBuilder(exeFile, "-l", commandImagesArg);
		// Relative file names are resolved against the working folder, where the inputs were
		// written.
		builder.directory(new File(exeDirectory));
		// stderr is merged into stdout, so the single reader below drains both and the process
		// cannot block on a full pipe.
		builder.redirectErrorStream(true);

		return builder.start();  // 여기서 프로세스 시작
	}

	// 실행후 결과 나올때까지 기다리는 처리
	private int waitResult(Process activeProcess, IProgressMonitor monitor, int totalWork) throws Exception {
		int processedFiles = 0;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(activeProcess.getInputStream()))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// Each "ETA: 0s" line counts as one finished file. The count restarts at 0 on
				// every call, but it is compared with the total item count so worked() stays below
				// the beginTask total.
				if (line.contains("ETA: 0s")) {
					processedFiles++;
					if(processedFiles < totalWork) {
						monitor.worked(1);
						monitor.subTask(String.format("진행 중: %d/%d", processedFiles, totalWork));
					}
				}
				if (monitor.isCanceled()) {
					cleanupProcess(activeProcess);
					throw new InterruptedException("작업이 취소되었습니다.");
				}
			}
		}

		return processedFiles;
	}

	// 이미지 텍스트 제거 이미지 만드는 실행 후 폴더안에 있는 데이타 가져와서 처리하는 부분
	private List<ProductItemDto> returnFolderInConverImage(Map<List<String>, ProductItemDto> imageMap,
			String exeDirectory, IProgressMonitor monitor, Process activeProcess) throws Exception {
		List<ProductItemDto> processedList = new ArrayList<>();
		// Called only after the output reached EOF. A nonzero exit code yields an empty list for
		// this batch.
		int exitCode = activeProcess.waitFor();
		if (exitCode == 0) {
			for (List<String> imagePath : imageMap.keySet()) {
				ProductItemDto item = imageMap.get(imagePath);
				List<String> newImagePath = new ArrayList<>();
				int sw = 0;
				for (String originalImage : imagePath) {
					if (monitor.isCanceled()) {
						cleanupProcess(activeProcess);
						throw new InterruptedException("작업이 취소되었습니다.");
					}

					if(originalImage.equals("empty_placeholder.jpg")) {
						newImagePath.add(item.getImg()[sw]);
					}
					else {
						// The converter's result is "out_" plus the input name in the same folder.
						// The input file is deleted either way.
						String outputImagePath = exeDirectory + File.separator + "out_" + originalImage;

						// 파일이 실제로 있는지 확인 후 사용
						if (new File(outputImagePath).exists()) {
							if(sw == 0) {
								// Only slot 0 of the image array is replaced in place, because
								// that is what updateGridTable reads.
								item.getImg()[0] = outputImagePath;
							}
							newImagePath.add(outputImagePath);
						}
						else {
							newImagePath.add(item.getImg()[sw]);
						}
						new File(exeDirectory + File.separator + originalImage).delete();
					}
					sw++;
				}
				ObjectMapper om = new ObjectMapper();
				// The per-item image list is stored as a JSON array string. Missing outputs keep
				// their original URL.
				String userList = om.writeValueAsString(newImagePath);
				item.setImage(userList);
				processedList.add(item);
			}
		}
		return processedList;
	}

	private List<ProductItemDto> detectTextInImage(List<ProductItemDto> items, IProgressMonitor monitor) {
		List<ProductItemDto> filteredListTot = new ArrayList<>();
		int batchSize = 100;
		int totalWork = items.size();
		Process activeProcess = null;  // 실행 중인 프로세스 추적용 변수

		if (monitor != null) {
			monitor.beginTask("이미지 텍스트 검색 중...", totalWork);
		}

		try {
			String basePath = YDMASessonUtil.getAppPath("");
			String exePath = basePath
					+ YDMAProperties.getInstance().getAppProperty("Product.imageChangePath")
					.replace("/", File.separator);
			String exeDirectory = exePath;

			for (int i = 0; i < items.size(); i += batchSize) {
				// 각 배치마다 모니터 상태 확인
				if (monitor.isCanceled()) {
					cleanupProcess(activeProcess);
					Display.getDefault()
						.syncExec(() -> MessageDialog.openInformation(null, "작업 취소", "사용자에 의해 작업이 취소되었습니다."));
					return filteredListTot;
				}

				List<ProductItemDto> batchItems = items.subList(i, Math.min(i + batchSize, items.size()));
				List<String> imagePaths = new ArrayList<>();
				Map<List<String>, ProductItemDto> imageMap = new HashMap<>();

				for (ProductItemDto item : batchItems) {
					if (monitor.isCanceled()) {
						cleanupProcess(activeProcess);
						throw new InterruptedException("작업이 취소되었습니다.");
					}

					String[] imageUrls = item.getImg();
					if (imageUrls != null && imageUrls.length > 0) {
						List<String> itemImagePaths = writeImageLocalFolder(item, imageUrls, exeDirectory);
						imagePaths.addAll(itemImagePaths);
						imageMap.put(itemImagePaths, item);
					}
				}

				if (!imagePaths.isEmpty()) {
					List<ProductItemDto> filteredList = execTextDetection(imagePaths, imageMap,
							exeDirectory, activeProcess, monitor, totalWork);
					filteredListTot.addAll(filteredList);
				}
			}
		} catch (InterruptedException e) {
			YDMAStringUtil.Print("작업이 사용자에 의해 취소되었습니다.");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (monitor != null) {
				monitor.done();
			}
		}

		return filteredListTot;
	}
}
