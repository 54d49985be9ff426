/*
 * Quartz job that collects customer inquiries from the configured shopping malls and then, if
 * enabled, writes template answers and sends finished answers back to the malls. It runs only when
 * its EXEC_KEY matches one of this machine's non-virtual MAC addresses. The two phases run in
 * order: getQuestion, then setAnswerAndReply. Each phase decides what to do from the schedule
 * settings, builds per-shop request objects with conVersion, reports through its own progress
 * window and closes that window after a pause. Afterwards the inquiry tab in the main view is
 * refreshed on the UI thread.
 */
package com.qualevex.mlink.shop.job;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopQuestion;
import com.qualevex.mlink.shop.common.ProductQuestionService;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopQuestionDao;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDao;
import com.qualevex.mlink.tot.data.dao.QuestListDto;
import com.qualevex.mlink.tot.ui.MainView;
import com.qualevex.mlink.tot.ui.QuestionsShoppingMallManager;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * 문의 관련 각종작업을 수행하는 job
 * 1. 문의요청 - QuestionsShoppingMallManager.getShopQuestionsList()를 대신한다
 * 2. 문의답변 및 전송 - 문의답변은 답변을 생성하는것이고, 전송은 작성된 답변을 토대로 문의사이트로 전송하는 역활을 한다.
 */
public class JobQuestion implements Job {
	/**
	 * Runs on the Quartz worker thread, and every pause and UI refresh below blocks that thread.
	 * The job data map must hold the schedule under "Question", the shop list under "SHOP" and the
	 * machine key under "EXEC_KEY". A value of the wrong type fails the cast with a
	 * ClassCastException.
	 */
	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		JobDataMap data = context.getJobDetail().getJobDataMap();
		ScheduleInfoDto scheduler = (ScheduleInfoDto) data.get("Question");
		List<ShopOrderMstDto> shoplist = (List<ShopOrderMstDto>) data.get("SHOP");
		String execKey = (String) data.get("EXEC_KEY");
		List<String> macAddressList = IShopCommonLogin.getLocalMacAddressListNotVirtual();
		// The job returns silently on any machine whose MAC list lacks the key, so nothing is
		// collected, saved or sent there.
		if (!macAddressList.contains(execKey)) {
			return;
		}

		// Collection runs first and saves its results, so inquiries it stores can appear in the
		// seven-day queries of the answer and send step.
		getQuestion(context, scheduler, shoplist);

		setAnswerAndReply(context, scheduler, shoplist);

		// 열려 있는 문의 화면의 문의 목록 다시 조회
		triggerAutoSearchIfViewOpened();
	}

	/**
	 * 문의수집
	 * 
	 * @param context
	 * @param scheduler
	 */
	private void getQuestion(JobExecutionContext context, ScheduleInfoDto scheduler, List<ShopOrderMstDto> list) {

		// target : 1:ALL, 2:문의, 3:긴금 확인하기 위한 변수
		boolean productInquiry = false;
		boolean emergencyMsg = false;

		// A type other than "" or "B" takes its flags from the comma-separated cycle info: index 1
		// is inquiries and index 2 is urgent messages. For example, "1,Y,N,N,N" gives inquiries
		// only. Cycle info with no comma leaves both flags false, so the method returns.
		if (!scheduler.getTypechk().equals("") && !scheduler.getTypechk().equals("B")) {
			String cycleInfo = scheduler.getCycleinfo();
			if (cycleInfo.contains(",")) {
				String[] splitCycleInfo = cycleInfo.split(",");
				productInquiry = splitCycleInfo[1].equals("Y") ? true : false;
				emergencyMsg = splitCycleInfo[2].equals("Y") ? true : false;
			}
		} else {
			// Otherwise the weekday picks the flag pair. Sunday reads suffix 4, Friday suffix 2,
			// Saturday suffix 3, and Monday to Thursday share suffix 1. Jobexe1x holds the inquiry
			// flags and Jobexe2x the urgent flags.
			Calendar cal = Calendar.getInstance();
			int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK); // 1:일요일~7:토요일까지
			switch (dayOfWeek) {
			case Calendar.SUNDAY:
				productInquiry = scheduler.getJobexe14().equals("Y") ? true : false;
				emergencyMsg = scheduler.getJobexe24().equals("Y") ? true : false;
				break;
			case Calendar.FRIDAY:
				productInquiry = scheduler.getJobexe12().equals("Y") ? true : false;
				emergencyMsg = scheduler.getJobexe22().equals("Y") ? true : false;
				break;
			case Calendar.SATURDAY:
				productInquiry = scheduler.getJobexe13().equals("Y") ? true : false;
				emergencyMsg = scheduler.getJobexe23().equals("Y") ? true : false;
				break;
			default:
				productInquiry = scheduler.getJobexe11().equals("Y") ? true : false;
				emergencyMsg = scheduler.getJobexe21().equals("Y") ? true : false;
			}
		}

		// With neither flag set, the method returns before any progress window is opened.
		if (productInquiry || emergencyMsg) {
			;
		} else {
			return;
		}

		// The label is stamped on every shop request and tells the search service what to fetch:
		// inquiries only, urgent only, or "전체" when both flags are set.
		String btnstats = "";
		if (productInquiry && !emergencyMsg) {
			btnstats = "문의";
		} else if (!productInquiry && emergencyMsg) {
			btnstats = "긴급";
		} else {
			btnstats = "전체";
		}

		// 1. 문의수집
		List<QuestListDto> qnalist = this.conVersion(list);
		// The count starts at 1 and advances once per shop, just before that shop's call. It is
		// the progress value passed with every message for that shop.
		int count = 1;
		List<QuestListDto> content = new ArrayList<>();
		YDMAProgressBar console = new YDMAProgressBar();
		console.startToBack("문의수집", qnalist.size(), 100, true);
		try {
			for (QuestListDto dto : qnalist) {
				// Reset for each shop, so a shop whose call throws adds nothing to content.
				List<QuestListDto> ret = new ArrayList<>();
				String shopinfo = String.format("%s - %s", ShopCommon.getShoppingMallName(dto.getShopnm()),
						dto.getShopid());
				try {
					dto.setBtnstats(btnstats);
					List<QuestListDto> args = Arrays.asList(dto);

					console.setValueBack("[" + shopinfo + "] 문의 수집을 시작합니다.", count++);

					// The search bean is chosen by the site code. After conVersion, shopnm holds
					// that code, taken from ShopOrderMstDto.getShopid.
					ProductQuestionService service = new ProductQuestionService(IShopQuestion.getSearchBean(dto.getShopnm()));
					ret = service.excute(args);

					if (ret.size() > 0) {
						// 문의 수집 결과
						for (int i = 0; i < ret.size(); i++) {

							// Each result gets the shop number, which the answer and send steps
							// later match on together with shopnm.
							ret.get(i).setShopseq(dto.getShopseq()); // 쇼핑몰번호 저장

							// Subject and writer name are appended only when non-null and
							// non-empty, each prefixed by " | ".
							String subject = (ret.get(i).getSubject() != null && !ret.get(i).getSubject().isEmpty()) ? (" | " + ret.get(i).getSubject()) : "";
							String insnm = (ret.get(i).getInsnm() != null && !ret.get(i).getInsnm().isEmpty()) ? (" | " + ret.get(i).getInsnm()) : "";
							String message = String.format("[%s] 문의 수집 완료 (%d/%d)%s%s", shopinfo, (i + 1), ret.size(), subject, insnm);
							setValueBackQna(message, count, dto, "QNA_COL", "성공", "[문의연동 - 가져오기] 문의가 수집되었습니다.", console);
						}
					} else {
						// 수집 결과 없음
						String message = String.format("[" + shopinfo + "] 문의가 없습니다.", list.size());
						console.setValueBack(message, count);
					}
					
					// Only a shop whose call returned normally reaches this line. Its exception is
					// reported in the catch below, and the loop goes on with the next shop.
					content.addAll(ret);
				} catch (Exception e) {
					// 오류 발생
					console.setValueBack(String.format("[" + shopinfo + "] 문의 수집 시 오류가 발생하였습니다.(실패내용 : %s)", e.getMessage()), count);
				}
			}

			// HTML cleanup runs once over all collected rows, and then one batch SaveOrUpdate
			// stores them. When nothing was collected, nothing is saved.
			if (content.size() > 0) {
				for (QuestListDto dto : content) {
					this.conVersionQuestAndAnswer(dto);
				}

				ShopQuestionDao.get().SaveOrUpdate(content);
				console.setValueBack(String.format("[%s]건이 정상적으로 수집되었습니다.", content.size()), count);
			} else {
				console.setValueBack("문의 수집한 내용이 없습니다.", count);
			}

		} catch (Exception e) {
			// This outer catch covers cleanup and save failures. The closing messages and
			// console.end below still run.
			console.setValueBack("문의 수집 중 에러 발생 [ " + e + " ]", count);
		}

		// 3. 스케쥴러 종료
		// - 5초이내에 자동닫힘
		console.setValueBack("---------------------------------------------------------------------------------------", 100);
		console.setValueBack("문의 수집 작업이 마무리 되어 5초 뒤에 창이 자동으로 닫힙니다.", count);
		try {
			// Keeps the window readable for five seconds before console.end closes it, while the
			// job thread waits.
			Thread.sleep(5000);
		} catch (Exception e) {
			console.setValueBack("문의 수집 작업 마무리 후 종료 중 에러가 발생하여 작업을 종료합니다. \r\n " + e.getMessage(), count);
		}
		console.end();
	}

	/**
	 * 수집된 쇼핑몰별 문의요청 기본설정값을 토대로 문의를 신청하기 위한 객체를 생성하는 메서드이다. 1. 각각의 쇼핑몰별 설정값에 로그인 및 각종 옵션 파라미터를 넣는다
	 * 
	 * @param list 저장된 쇼핑몰들
	 * @return Qnalist - 수집를 하기 위한 쇼핑몰들에 대한 파라미터
	 */
	private List<QuestListDto> conVersion(List<ShopOrderMstDto> list) {
		// Builds one request per stored shop. The fields are renamed on the way: shop_userid
		// becomes shopid (login id), shopid becomes shopnm (site code), shopnm becomes shopname,
		// and authkey1 is also copied to nickNm2.
		List<QuestListDto> qnalist = new ArrayList<>();

		for (ShopOrderMstDto dto : list) {
			QuestListDto adddto = new QuestListDto();
			adddto.setApikey(dto.getApikey()); // [URL]API Key
			adddto.setAuthkey1(dto.getAuthkey1()); // [URL]서비스모듈 코드
			adddto.setAuthkey2(dto.getAuthKey2()); // [URL]Key
			adddto.setShopid(dto.getShop_userid()); // [로그인]아이디
			adddto.setShopnm(dto.getShopid()); // [로그인]사이트 구분
			adddto.setShopPw(dto.getShopPw()); // [로그인]비밀번호

			// Dates must start with yyyyMMdd, or substring and parse throw. When the stored end
			// day is not today, the whole range slides so it ends today and keeps its length.
			if (!dto.getEndDt().substring(0, 8).equals(YDMATimeUtil.getCurrentTime().substring(0, 8))) {
				// LocalDate 객체를 사용하여 기존 종료일과 오늘 사이의 날짜 수 계산
				LocalDate currentEndDate = LocalDate.parse(YDMATimeUtil.getCurrentTime().substring(0, 8), DateTimeFormatter.ofPattern("yyyyMMdd"));
				LocalDate pastEndDate = LocalDate.parse(dto.getEndDt().substring(0, 8), DateTimeFormatter.ofPattern("yyyyMMdd"));
				// Worked example: stored start is day 1, stored end is day 7, today is day 10.
				// daysBetween is 3, so the new range is day 4 to day 10. If the stored end lies
				// after today, the difference is negative and both ends move back.
				long daysBetween = ChronoUnit.DAYS.between(pastEndDate, currentEndDate);
				// 기존 시작일을 같은 날짜 수만큼 옮겨 기간을 오늘까지로 조정
				LocalDate pastStartDate = LocalDate.parse(dto.getStartDt().substring(0, 8), DateTimeFormatter.ofPattern("yyyyMMdd"));
				LocalDate currentStateDate = pastStartDate.plus(daysBetween, ChronoUnit.DAYS);

				adddto.setStartDt(currentStateDate.format(DateTimeFormatter.ofPattern("yyyyMMdd")));
				// The end day becomes today's yyyyMMdd. Any time part of the stored value is
				// dropped in both branches.
				adddto.setEndDt(YDMATimeUtil.getCurrentTime().substring(0, 8));
			} else {
				adddto.setStartDt(dto.getStartDt().substring(0, 8)); // [파라미터]문의시작일
				adddto.setEndDt(dto.getEndDt().substring(0, 8)); // [파라미터]문의마감일
			}

			adddto.setShopname(dto.getShopnm());
			adddto.setNickname(dto.getNickname());
			adddto.setNickNm2(dto.getAuthkey1());
			adddto.setShopseq(dto.getShopseq());
			qnalist.add(adddto);
		}

		return qnalist;
	}

	/**
	 * 쇼핑몰 문의관련 문제점(HTML코드)을 수정하기 위한 메소드
	 * 
	 * @param dto 문의 정보를 담은 객체
	 */
	private void conVersionQuestAndAnswer(QuestListDto dto) {
		// Each field is cleaned only when non-null. Line-break tags become newlines first, then
		// entities are decoded, then the remaining tags are stripped.
		if (dto.getQuests() != null) {
			dto.setQuests(dto.getQuests().replaceAll("<br>", "\n"));
			dto.setQuests(dto.getQuests().replaceAll("<BR>", "\n"));
			dto.setQuests(dto.getQuests().replaceAll("&lt;", "<"));
			dto.setQuests(dto.getQuests().replaceAll("&gt;", ">"));
			// Both the plain and the double-encoded non-breaking space are removed, not turned
			// into spaces.
			dto.setQuests(dto.getQuests().replaceAll("&nbsp;", ""));
			dto.setQuests(dto.getQuests().replaceAll("&amp;nbsp;", ""));
			dto.setQuests(dto.getQuests().replaceAll("<BR/>", "\n"));
			dto.setQuests(dto.getQuests().replaceAll("/br", "\n"));
			// Runs after &lt; and &gt; are decoded, so markup that arrived encoded is stripped as
			// well; text such as "<abc>" is removed even when the customer typed it.
			dto.setQuests(dto.getQuests().replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "")); // removeTag
			// Parenthesis entities are decoded last with literal replace, not regex.
			dto.setQuests(dto.getQuests().replace("&#40;", "("));
			dto.setQuests(dto.getQuests().replace("&#41;", ")"));
		}
		// Stored answers go through the same steps in the same order as questions.
		if (dto.getAnsws() != null) {
			dto.setAnsws(dto.getAnsws().replaceAll("<br>", "\n"));
			dto.setAnsws(dto.getAnsws().replaceAll("<BR>", "\n"));
			dto.setAnsws(dto.getAnsws().replaceAll("&lt;", "<"));
			dto.setAnsws(dto.getAnsws().replaceAll("&gt;", ">"));
			dto.setAnsws(dto.getAnsws().replaceAll("&nbsp;", ""));
			dto.setAnsws(dto.getAnsws().replaceAll("&amp;nbsp;", ""));
			dto.setAnsws(dto.getAnsws().replaceAll("<BR/>", "\n"));
			dto.setAnsws(dto.getAnsws().replaceAll("/br", "\n"));
			dto.setAnsws(dto.getAnsws().replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "")); // removeTag
			dto.setAnsws(dto.getAnsws().replace("&#40;", "("));
			dto.setAnsws(dto.getAnsws().replace("&#41;", ")"));
		}
	}

	/**
	 * 문의 답변 및 전송
	 * 
	 * @param context
	 * @param scheduler
	 */
	private void setAnswerAndReply(JobExecutionContext context, ScheduleInfoDto scheduler, List<ShopOrderMstDto> list) {

		// target : 1:ALL, 2:답변작성, 3:답변전송 확인하기 위한 변수
		boolean answer = false;
		boolean reply = false;

		// In cycle mode, the cycle info must split into exactly five fields, or the method
		// returns. Index 3 is answer writing and index 4 is sending. For example, "1,N,N,Y,N"
		// writes answers but sends nothing.
		if (!scheduler.getTypechk().equals("") && !scheduler.getTypechk().equals("B")) {
			String cycleInfo = scheduler.getCycleinfo();
			if (cycleInfo.contains(",")) { // 1,N,N,N,N
				String[] splitCycleInfo = cycleInfo.split(",");
				if (splitCycleInfo.length != 5) {
					return;
				}
				answer = splitCycleInfo[3].equals("Y") ? true : false;
				reply = splitCycleInfo[4].equals("Y") ? true : false;
			}
		} else {
			// The weekday mapping matches getQuestion: Sunday reads suffix 4, Friday 2, Saturday
			// 3, and other days 1. Jobexe3x holds the answer flags and Jobexe4x the send flags.
			Calendar cal = Calendar.getInstance();
			int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK); // 1:일요일~7:토요일까지
			switch (dayOfWeek) {
			case Calendar.SUNDAY:
				answer = scheduler.getJobexe34().equals("Y") ? true : false;
				reply = scheduler.getJobexe44().equals("Y") ? true : false;
				break;
			case Calendar.FRIDAY:
				answer = scheduler.getJobexe32().equals("Y") ? true : false;
				reply = scheduler.getJobexe42().equals("Y") ? true : false;
				break;
			case Calendar.SATURDAY:
				answer = scheduler.getJobexe33().equals("Y") ? true : false;
				reply = scheduler.getJobexe43().equals("Y") ? true : false;
				break;
			default:
				answer = scheduler.getJobexe31().equals("Y") ? true : false;
				reply = scheduler.getJobexe41().equals("Y") ? true : false;
			}
		}

		if (answer || reply) {
			;
		} else {
			return;
		}

		// The shop requests serve two roles: they limit database rows to configured shops, and
		// they supply credentials and date ranges for sending.
		List<QuestListDto> qnalist = this.conVersion(list);
		YDMAProgressBar console = new YDMAProgressBar();
		console.startToBack("문의 답변 작성 및 내보내기", qnalist.size(), 100, true);
		int count = 0;

		// 기간은 7일씩 계산됨으로 고정하여 처리한다.
		LocalDate currentStartDate = LocalDate
				.parse(YDMATimeUtil.getCurrentTime().substring(0, 8), DateTimeFormatter.ofPattern("yyyyMMdd"))
				.minusDays(7);
		LocalDate currentEndDate = LocalDate.parse(YDMATimeUtil.getCurrentTime().substring(0, 8), DateTimeFormatter.ofPattern("yyyyMMdd"));
		String start = currentStartDate.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + "000000";
		String end = currentEndDate.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + "999999";
		String opt = "INSDM"; // 문의 조회 옵션
		QuestListDao dao = null;
		if (answer) {

			// 1. 답변작성
			try {
				console.setValueBack("답변작성 스케쥴러를 시작합니다. 최근 일주일간의 신규 문의를 조회합니다.", 0);
				List<QuestListDto> mapList = ShopQuestionDao.get().getNewQuestionList(start, end, opt);

				if (mapList == null || mapList.isEmpty()) {
					console.setValueBack("최근 일주일간 신규 문의가 없습니다.", 90);
				} else {
					// 설정한 쇼핑몰 기준으로 문의 조회
					mapList = mapList.stream().filter(d -> qnalist.stream()
							.anyMatch(p -> d.getShopnm().equals(p.getShopnm()) && d.getShopseq().equals(p.getShopseq())))
							.collect(Collectors.toList());

					if (mapList == null || mapList.isEmpty()) {
						console.setValueBack("설정한 쇼핑몰 기준으로 최근 일주일간 조회된 신규 문의가 없습니다.", 90);
					} else {
						console.setValueBack("설정한 사이트 기준으로 신규 문의 " + mapList.size() + "건이 조회되었습니다. 답변 매핑 설정에 따라 답변 작성을 시작합니다.", 30);

						// The answer DAO is created only when matching inquiries exist.
						dao = new QuestListDao();

						// 2. 문의 답변 매핑 작업
						for (QuestListDto dto : qnalist) {
							// Picks this shop's inquiries by the same site code plus shop number
							// pair.
							List<QuestListDto> param = mapList.stream()
									.filter(p -> p.getShopnm().equals(dto.getShopnm()))
									.filter(p -> p.getShopseq().equals(dto.getShopseq())).collect(Collectors.toList());

							if (param.size() > 0) {
								String shopinfo = String.format("(%s-%s) %s", dto.getShopname(), dto.getNickname(), dto.getShopid());
								console.setValueBack("[" + shopinfo + "]에 대한 답변 매핑 정보를 조회합니다.", 50);

								// 쇼핑몰 별로 매핑을 설정한 기준으로 가져온다.
								List<QuestListDto> mappingList = ShopQuestionDao.get().getTemplateListByShopcd(dto.getShopnm());
								if (mappingList.size() > 0) {
									console.setValueBack("[" + shopinfo + "]에 대한 답변 매핑 정보를 바탕으로 신규 문의 답변을 진행합니다.", 70);

									// param : 해당 쇼핑몰의 신규 문의 리스트, mappingList : 해당 쇼핑몰의 답변 매핑 정보
									for (QuestListDto questListDto : param) {

										// Templates are tried in list order. The first keyword
										// found in the subject or body wins, and after one save
										// attempt the loop breaks, whether it succeeded or not. An
										// inquiry with no matching keyword is left untouched.
										for (QuestListDto mappinginfo : mappingList) {
											// 답변 매핑의 키워드가 신규 문의 제목 또는 내용과 비교하여 답변 등록을 한다.
											String keyword = mappinginfo.getMappingkeyword();
											if ((questListDto.getSubject() != null && questListDto.getSubject().contains(keyword))
													|| (questListDto.getQuests() != null && questListDto.getQuests().contains(keyword))) {
												console.setValueBack("[" + shopinfo + "] - '" + questListDto.getSubject() + "' 문의에 대한 매핑을 완료하였습니다. 답변 작성을 시작합니다.", 0);

												// 문의 상태 코드를 101로 설정
												questListDto.setQnastat("101");

												int result = dao.AnswerContentSave(questListDto, mappinginfo.getTemptitle(), mappinginfo.getTempansws());
												// Any positive result counts as saved.
												if (result > 0) {
													console.setValueBack("[" + shopinfo + "] - '" + questListDto.getSubject() + "' 문의에 대한 답변을 성공적으로 저장하였습니다.", 0);
													break;
												} else {
													console.setValueBack("[" + shopinfo + "] - '" + questListDto.getSubject() + "' 문의에 대한 답변 저장 중 오류가 발생했습니다.", 0);
													break;
												}
											}
										}
									}
								} else {
									console.setValueBack("[" + shopinfo + "] 에 대한 답변 매핑 정보를 찾을 수 없습니다.", 0);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// One exception ends answer writing for all remaining shops. The send step below
				// still runs if enabled.
				console.setValueBack(String.format("답변작성 중에 일시적인 오류가 발생하였습니다. \n[%s]", e.getMessage()), 50);
			}

			console.setValueBack("답변 작성이 완료되었습니다.", 100);
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		if (reply) {
			// A failing shop is reported and skipped. Any other exception in this block ends the
			// send step with a message. The window still closes below.
			try {
				console.setValueBack("최근 일주일간의 [답변완료]상태인 문의를 확인합니다.", 50);
				// Fetches inquiries in answered state over the same seven-day window and option as
				// the answer step.
				List<QuestListDto> mapList = ShopQuestionDao.get().QuestionAnswer(start, end, opt);

				if (mapList == null || mapList.size() == 0) { // 최근 일주일 간 답변완료 상태의 문의가 없는 경우
					console.setValueBack("최근 일주일간 답변완료 상태의 문의가 없습니다.", 90);
				} else {
					// 설정한 쇼핑몰 기준으로 문의 조회
					mapList = mapList.stream()
							.filter(d -> qnalist.stream()
									.anyMatch(p -> d.getShopnm().equals(p.getShopnm()) && d.getShopseq().equals(p.getShopseq())))
							.collect(Collectors.toList());

					if (mapList == null || mapList.size() == 0) {
						console.setValueBack("설정한 쇼핑몰 기준으로 최근 일주일간 조회된 답변완료 문의가 없습니다.", 50);
					} else {
						// Reset so the progress value counts processed send results from zero.
						count = 0;
						console.setValueBack("조건에 맞는 " + mapList.size() + "건 문의답변 전송을 시작합니다.", count);

						List<QuestListDto> quest = new ArrayList<>();
						for (QuestListDto dto : qnalist) {
							List<QuestListDto> param = mapList.stream()
									.filter(p -> p.getShopnm().equals(dto.getShopnm()))
									.filter(p -> p.getShopseq().equals(dto.getShopseq())).collect(Collectors.toList());

							if (param.size() > 0) {
								for (QuestListDto que : param) {
									// Every inquiry sent for the shop is marked "전체".
									que.setBtnstats("전체");
								}
								// Only the first inquiry of each shop receives the shop's date
								// range, keys and nicknames before the whole list goes to the
								// enrollment service.
								param.get(0).setStartDt(dto.getStartDt());
								param.get(0).setEndDt(dto.getEndDt());
								param.get(0).setApikey(dto.getApikey());
								param.get(0).setAuthkey1(dto.getAuthkey1());
								param.get(0).setAuthkey2(dto.getAuthkey2());
								param.get(0).setNickname(dto.getNickname());
								param.get(0).setNickNm2(dto.getNickNm2());
								param.get(0).setEditAuthkey1(dto.getEditAuthkey1());
								param.get(0).setEditApikey(dto.getEditApikey());

								try {
									// The enrollment bean is chosen by site code. A shop whose
									// call throws is reported, and the loop moves to the next
									// shop.
									ProductQuestionService service = new ProductQuestionService(IShopQuestion.getEnrollmentBean(dto.getShopnm()));
									quest.addAll(service.excute(param));
								} catch (Exception e) {
									console.setValueBack(String.format("[%s - %s] 문의 답변 전송 시 오류가 발생하였습니다.(실패내용 : %s)", ShopCommon.getShoppingMallName(dto.getShopnm()), dto.getShopid(), e.getMessage()), count);
								}
							}
						}

						// The results come from the services. Code "200" is success and gets its
						// send time stored. Any other code is logged as a failure.
						if (quest.size() >= 1) {

							for (int i = 0; i < quest.size(); i++) {

								QuestListDto dto = quest.get(i);
								String message = "";
								String shopinfo = String.format("%s - %s", ShopCommon.getShoppingMallName(dto.getShopnm()), dto.getShopid());
								if (dto.getCode().equals("200")) {

									try {
										// If saving the send time fails, the error is shown, but
										// the result is still counted and logged as sent.
										ShopQuestionDao.get().SenddtUpdate(Arrays.asList(dto)); // 글 보냄 update
									} catch (Exception e) {
										console.setValueBack(String.format("[%s] 문의 답변 전송 시간 저장 중 오류가 발생하였습니다.(실패내용 : %s)", shopinfo, e.getMessage()), count);
									}
									// The count rises in both branches, so after the loop it
									// equals the number of results handled.
									count++;

									if (dto.getInsnm() != null) {
										message = String.format("[%s] [%s]님의 문의 답변 전송 완료 (%d/%d)", shopinfo, dto.getInsnm(), (i + 1), quest.size());
									} else {
										message = String.format("[%s] 문의 답변 전송 완료 (%d/%d)", shopinfo, (i + 1), quest.size());
									}

									setValueBackQna(message, count, dto, "QNA_SND_SCH", "성공", "[문의연동 - 내보내기] 답변이 전송되었습니다.(스케쥴러)", console);
								} else {
									// 작업 실패
									count++;

									if (dto.getInsnm() != null) {
										message = String.format("[%s] [%s]님의 문의 답변 전송 실패 (%d/%d)", shopinfo, dto.getInsnm(), (i + 1), quest.size());
									} else {
										message = String.format("[%s] 문의 답변 전송 실패 (%d/%d)", shopinfo, (i + 1), quest.size());
									}

									setValueBackQna(message, count, dto, "QNA_SND_SCH", "실패", "[문의연동 - 내보내기] 답변이 전송되었습니다.(스케쥴러)", console);
								}
							}
						} else {
							// Reached when the services returned no results at all, including when
							// every shop threw.
							console.setValueBack("모든 답변전송이 실패하였습니다. 쇼핑몰을 확인 후 잠시 후 다시 시도해주시기 바랍니다.", 100);
						}
						YDMAProgressBar.get().setValueBack(String.format("[%s]건이 정상적으로 전송되었습니다.", quest.size()), count);
					}
				}
			} catch (Exception e) {
				console.setValueBack(String.format("답변 전송 중에 오류가 발생하였습니다. \n[%s]", e.getMessage()), 100);
			}
		}

		// Closing runs whichever steps were enabled, then pauses five seconds before console.end.
		console.setValueBack("---------------------------------------------------------------------------------------", 100);
		console.setValueBack("문의 답변 및 전송 작업이 마무리 되어 5초 뒤에 창이 자동으로 닫힙니다.", 100);
		try {
			Thread.sleep(5000);
		} catch (Exception e) {
			console.setValueBack("문의답변 및 전송 작업 작업 마무리 후 종료 중 에러가 발생하여 작업을 종료합니다. \r\n " + e.getMessage(), 100);
		}
		console.end();
	} /* end of setAnswerAndReply */

	/**
	 * 열려 있는 문의 목록 화면(QuestionsShoppingMallManager)의 문의 목록 다시 조회
	 */
	private void triggerAutoSearchIfViewOpened() {
		// syncExec runs the block on the SWT UI thread, which widgets require, and blocks the job
		// thread until it finishes. Every exception inside is swallowed, so a refresh failure
		// never fails the job.
		Display.getDefault().syncExec(() -> {
			try {
				IViewPart viewPart = null;
				
				// showView brings up MainView in each window's active page, opening it if needed.
				// The last window that succeeds supplies the view, and a window that throws is
				// skipped.
				for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
					try {
						viewPart = window.getActivePage().showView(MainView.ID);
					} catch (Exception ex) {
						// ignore
					}
				}

				if (viewPart instanceof MainView) {
					MainView view = (MainView) viewPart;
					CTabFolder mainTabFolder = view.getMainTabFolder();

					// Only the first tab whose control is the inquiry manager is refreshed.
					for (CTabItem item : mainTabFolder.getItems()) {
						Control ctrl = item.getControl();
						if (null != ctrl && ctrl instanceof QuestionsShoppingMallManager) {
							((QuestionsShoppingMallManager) ctrl).getShopQuestionsList();
							break;
						}
					}
				}
			} catch (Exception e) {
				// ignore
			}
		});
	}

	/**
	 * Forwards to console.setValueQna, adding the job type (QNA_COL or QNA_SND_SCH), the result
	 * (성공 or 실패) and a log message to the progress line.
	 */
	private void setValueBackQna(String message, int value, QuestListDto questListDto, String jobType, String jobResult, String logMsg, YDMAProgressBar console) {
		console.setValueQna(message, value, questListDto, jobType, jobResult, logMsg);
	}
}
