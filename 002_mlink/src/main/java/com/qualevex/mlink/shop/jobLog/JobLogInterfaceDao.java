package com.qualevex.mlink.shop.jobLog;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.cloudinary.json.JSONObject;

/**
 * JobLogInterfaceDao
 *
 * joblog 를 읽어서 user_joblog 인터페이스 API를 호출하는 역할.
 * 사용 흐름(예):
 * 1) getPendingJobLogGroups(기준시간) 호출
 *    - 기준시간(cutoff) 보다 이전이면서 INTERFACE_FLAG='N'인 joblog를
 *      YYYY-MM-DD, JOBTYPE, JOBMAIN, JOBSUB 기준으로 그룹핑하여 JobLogBatchDTO 목록 반환
 * 2) callUserJoblogApi(JobLogBatchDTO) 를 그룹 개수만큼 호출
 *    - 그룹 하나당 1건의 POST /api/v1/upsertUserJobLog 호출
 * 3) 전송에 성공한 그룹마다 markJobLogsAsInterfaced(기준시간, 그룹) 호출
 *    - 같은 기준시간(cutoff) 보다 이전인 그 그룹의 joblog 레코드의 INTERFACE_FLAG 를 'Y' 로 UPDATE
 */
public class JobLogInterfaceDao {

	private static final JobLogInterfaceDao INSTANCE = new JobLogInterfaceDao();
	/**
	 * Resolved once when the class loads, from the session's company info. Every group sent by
	 * this instance carries the same userId.
	 */
	private static final String USER_ID = YDMASessonUtil.getCompnoInfo().getUserId();
	
    // user_joblog API 호출용 HOST 설정
    private static final String HOST = "http://api.joblog-service.example:8080";

    private JobLogInterfaceDao() {}

    /**
     * 싱글톤 인스턴스 가져오기.
     */
    public static JobLogInterfaceDao get() {
        return INSTANCE;
    }

    /**
     * 1) joblog 에서 기준시간 이전이면서 INTERFACE_FLAG='N' 인 데이터를
     *    JOBDATE(YYYY-MM-DD), JOBTYPE, JOBMAIN, JOBSUB 기준으로 그룹핑하여 읽어온다.
     *
     * @param cutoff  기준시간 (이 시간보다 JOBDATE가 "이전"인 레코드만 대상)
     * @return        읽은 그룹 목록 (userId, jobDate, jobType, jobMain, jobSub, jobLogCount 포함)
     */
    public List<JobLogBatchDTO> getPendingJobLogGroups(Timestamp cutoff) throws Exception {
        List<JobLogBatchDTO> result = new ArrayList<>();

        // LEFT(JOBDATE, 10) keeps only the first ten characters, the yyyy-MM-dd date part. So all
        // of one day's rows with equal JOBTYPE, JOBMAIN and JOBSUB collapse into one counted
        // group.
        String sql =
              "SELECT LEFT(JOBDATE, 10) AS JOBDATE, "
            + "       JOBTYPE, JOBMAIN, JOBSUB, "
            + "       COUNT(*) AS JOBLOG_COUNT "
            + "  FROM joblog "
            + " WHERE JOBDATE < ? "
            + "   AND INTERFACE_FLAG = 'N' "
            + " GROUP BY LEFT(JOBDATE, 10), JOBTYPE, JOBMAIN, JOBSUB";

        try (Connection connection = DBCPInit.getInstance().getConnection();
             PreparedStatement pstmt = connection.prepareStatement(sql)) {

            // The cutoff is bound as a millisecond-precision text value, for example 2000-01-01
            // 12:00:00.000. JOBDATE is compared against this string.
            String resultTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(cutoff);
            pstmt.setString(1, resultTime);
            YDMAStringUtil.Print("[getPendingJobLogGroups]" + pstmt.toString());

            try (ResultSet rs = pstmt.executeQuery()) {
                while (rs.next()) {
                    JobLogBatchDTO dto = new JobLogBatchDTO();
                    dto.setUserId(USER_ID);
                    dto.setJobDate(rs.getString("JOBDATE"));
                    dto.setJobType(rs.getString("JOBTYPE"));
                    dto.setJobMain(rs.getString("JOBMAIN"));
                    dto.setJobSub(rs.getString("JOBSUB"));
                    dto.setJobLogCount(rs.getInt("JOBLOG_COUNT"));
                    result.add(dto);
                }
            }
        }

        return result;
    }

    /**
     * 3) joblog 의 INTERFACE_FLAG 를 'Y' 로 업데이트한다.
     *
     * 기준은 JOBDATE 가 기준시간 이전이면서 전송한 그룹(일자, JOBTYPE, JOBMAIN, JOBSUB)에 속한 레코드.
     *
     * @param cutoff  기준시간
     * @param dto     전송에 성공한 그룹
     * @return        업데이트된 row 수
     */
    public int markJobLogsAsInterfaced(Timestamp cutoff, JobLogBatchDTO dto) throws Exception {
        String sql =
              "UPDATE joblog "
            + "   SET INTERFACE_FLAG = 'Y' "
            + " WHERE JOBDATE < ?"
            + "   AND LEFT(JOBDATE, 10) = ? AND JOBTYPE <=> ? AND JOBMAIN <=> ? AND JOBSUB <=> ?";

        try (Connection connection = DBCPInit.getInstance().getConnection();
             PreparedStatement pstmt = connection.prepareStatement(sql)) {

            pstmt.setTimestamp(1, cutoff);
            pstmt.setString(2, dto.getJobDate());
            pstmt.setString(3, dto.getJobType());
            pstmt.setString(4, dto.getJobMain());
            pstmt.setString(5, dto.getJobSub());
            YDMAStringUtil.Print("[markJobLogsAsInterfaced]" + pstmt.toString());

            return pstmt.executeUpdate();
        }
    }

    /**
     * 2) user_joblog API 호출 (인터페이스 요청, 1건)
     *
     * endpoint: HOST + /api/v1/upsertUserJobLog
     *
     * request JSON 필드:
     * {
     *   "userId": "...",
     *   "jobDate": "YYYY-MM-DD",
     *   "jobType": "...",
     *   "jobMain": "...",
     *   "jobSub": "...",
     *   "jobLogCount": 0
     * }
     *
     * @param dto  그룹 단위 데이터
     * @return     API 응답 returnCode (1:성공) - 여기서는 그대로 int로 반환
     */
    public int callUserJoblogApi(JobLogBatchDTO dto) throws IOException {
        HttpURLConnection conn = null;
        int result = 0;

        try {
            URL url = new URL(HOST.concat("/api/v1/upsertUserJobLog"));
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Each call waits at most 10 s to connect and 10 s per read. One unresponsive server
            // can delay the group loop about 20 s per group.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");

            // JSON 직접 문자열 조합 (Gson / Jackson 없이)
            String json = "{"
                + "\"userId\":\"" + escapeJson(dto.getUserId()) + "\","
                + "\"jobDate\":\"" + escapeJson(dto.getJobDate()) + "\","
                + "\"jobType\":\"" + escapeJson(dto.getJobType()) + "\","
                + "\"jobMain\":\"" + escapeJson(dto.getJobMain()) + "\","
                + "\"jobSub\":\"" + escapeJson(dto.getJobSub()) + "\","
                + "\"jobLogCount\":" + dto.getJobLogCount()
                + "}";

            // 요청 바디 전송
            try (OutputStream os = conn.getOutputStream()) {
                byte[] input = json.getBytes(StandardCharsets.UTF_8);
                os.write(input);
                os.flush();
            }

            int responseCode = conn.getResponseCode();
            // Any status other than 200 reads the error stream. When that stream is null, result
            // stays 0, which the caller treats as a failure.
            InputStream is = (responseCode == 200) ? conn.getInputStream() : conn.getErrorStream();

            if (is != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                }

                String response = baos.toString("UTF-8");
                System.out.println("Raw Response: " + response);

                // CloudinaryJsonObject 이용 (외부 jar 기반)
                JSONObject jsonObject = new JSONObject(response);
                // A response body missing returnCode or returnMessage makes these lookups throw.
                result = jsonObject.getInt("returnCode");
                String returnMessage = jsonObject.getString("returnMessage");
                System.out.println("API 결과 코드: " + result);
                System.out.println("API 메시지: " + returnMessage);
            }

        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        // 결과 코드 그대로 반환 (1이면 성공)
        return result;
    }

    /**
     * 위 기능(1→2→3)을 통합해서 한 번에 실행하는 메서드.
     *
     * 호출하는 쪽에서는 이 메서드만 호출하면 현재 시각을 기준시간으로 처리한다.
     */
    public void processPendingJobLogs() {
    	// One cutoff is shared by the read and the update. Rows written while the API calls run
    	// are left for a later run by both steps.
    	Timestamp cutoff = new Timestamp(System.currentTimeMillis());
        try {
            // 1) 기준시간 이전 + INTERFACE_FLAG='N' 인 데이터 그룹 읽기
            List<JobLogBatchDTO> groups = getPendingJobLogGroups(cutoff);

            // 2) 그룹 단위로 API 호출 (user_joblog 인터페이스 요청)
            for (JobLogBatchDTO dto : groups) {
                try {
                    int rc = callUserJoblogApi(dto);
                    // 실패 케이스는 로깅만 처리(에러는 던지지 않음), 다음 실행에서 다시 전송
                    if (rc != 1) {
                        System.err.println("user_joblog API 실패: " + dto);
                        continue;
                    }
                } catch (IOException e) {
                    // 로그만 남기고, 다음 그룹 처리 계속
                    System.err.println("user_joblog API 호출 오류: " + e.getMessage());
                    e.printStackTrace();
                    continue;
                }

                // 3) 전송에 성공한 그룹의 기준시간 이전 레코드만 INTERFACE_FLAG 업데이트
                int updated = markJobLogsAsInterfaced(cutoff, dto);
                System.out.println("INTERFACE_FLAG='Y' 업데이트 건수: " + updated);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 단순 JSON escape 처리.
     * - 쌍따옴표, 역슬래시만 이스케이프.
     */
    private String escapeJson(String s) {
        // Example: a"b\c becomes a\"b\\c. A null field is sent as "", and control characters pass
        // through unchanged.
        if (s == null) return "";
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
