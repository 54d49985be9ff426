/*
 * Reads the category table to build the category tree and to answer mapping lookups, through one
 * shared instance. Each call borrows a connection from DBCPInit, builds SQL text, runs it with a
 * dbutils QueryRunner and maps the columns onto CategoryDTO by alias. On failure the stack trace
 * is printed and the method returns its preset default. The four count queries pair every category
 * with how many of the session company's products in shopprodinfo or shopprodin fall into it,
 * filtered by the option DTO passed in. The single-row lookups read a category's full name and
 * SHOPCATE JSON, or a mall category name from SHOPCATEGORYS.
 */
package com.qualevex.mlink.tot.dao;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.tot.dto.CategoryDTO;
import com.qualevex.mlink.tot.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.tot.dto.ProductOperatingOptionDTO;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;

/**
 * Keeps no state between calls: every method opens and closes its own connection, so the single
 * instance can be shared.
 */
public class CategoryDAO {

    /**
     * Created eagerly when the class is loaded, so get() never returns null.
     */
    private static CategoryDAO instance = new CategoryDAO();

    /**
     * Returns the instance made at class load.
     */
    public static CategoryDAO get() {
        return instance;
    }

    /**
     * Lists every category with the number of the session company's STATUS '0' products in
     * shopprodinfo whose CLASS_CD3 equals the category ID, after the filters of dto. Categories
     * without matching products come back with COUNTS 0. Each ? is appended together with its
     * value in params, in the same order, so a new filter must add both at once or every later
     * binding shifts.
     */
    public List<CategoryDTO> selectCategoryWithProductInfoCount(ProductOperatingOptionDTO dto) {
        List<CategoryDTO> result = new ArrayList<>();
        ResultSetHandler<List<CategoryDTO>> handler = new BeanListHandler<>(CategoryDTO.class);
        // The company number is read from the session at call time and written into the SQL text
        // itself rather than bound. It appears twice, in the outer filter and in the folder
        // subquery.
        String compno = YDMASessonUtil.getCompnoInfo().getCompno();

        // try-with-resources closes the connection even when building or running the query throws.
        try (Connection connection = DBCPInit.getInstance().getConnection()) {
            StringBuilder query = new StringBuilder();
            List<Object> params = new ArrayList<>();

            query.append("SELECT  \r\n");
            // IFNULL replaces missing values with '' or 0. For COUNTS this turns a category with
            // no joined product row into 0 instead of NULL.
            query.append("      IFNULL(A.ID, '')          AS CODE  \r\n");
            query.append("    , IFNULL(A.NAME, '')        AS NAME  \r\n");
            query.append("    , IFNULL(A.PARENT_CODE, '') AS PARENT_CODE  \r\n");
            query.append("    , IFNULL(A.LEVEL, 0)        AS LEVEL  \r\n");
            query.append("    , IFNULL(B.COUNTS, 0)       AS COUNTS  \r\n");
            query.append("  FROM category AS A  \r\n");
            // The LEFT JOIN keeps every category row; only categories whose ID equals a grouped
            // CLASS_CD3 receive a count.
            query.append("  LEFT JOIN (SELECT DISTINCT  \r\n");
            query.append("                   CLASS_CD3 AS ID  \r\n");
            query.append("                 , COUNT(*)  AS COUNTS  \r\n");
            query.append("               FROM shopprodinfo  \r\n");
            query.append("              WHERE COMPNO = " + compno + "  \r\n");
            // STATUS '0' is the only difference from the ProductDiscontinueOptionDTO overload,
            // which counts STATUS 1, 2 and 3 instead.
            query.append("                AND STATUS = '0'  \r\n");

            // Domemall "전체" adds no GOODS_KEYWORD filter; any other value must equal GOODS_KEYWORD
            // exactly. A null domemall, folder, category, date or search field throws inside the
            // try and ends in the empty result.
            if (!dto.getDomemall().equals("전체")) {
                query.append("                AND GOODS_KEYWORD = ?  \r\n");
                params.add(dto.getDomemall());
            }

            // An empty folder keeps only products that sit in no folder whose name is LIKE
            // 'NOT_%'. A named folder keeps only products filed in exactly that folder, so
            // products without a folder then drop out.
            if (dto.getFolder().equals("")) {
                query.append("                AND NOT EXISTS (SELECT 1 FROM shopprodfolders as F \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t             WHERE COMPNO = " + compno + "  \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t               AND shopprodinfo.COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD  \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t               AND FOLDER LIKE 'NOT_%')  \r\n");
            } else {
                query.append("                AND EXISTS (SELECT 1 FROM shopprodfolders as F \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t             WHERE COMPNO = " + compno + "  \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t               AND shopprodinfo.COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD  \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t               AND FOLDER = ?)  \r\n");
                params.add(dto.getFolder());
            }
            // The category acts as a prefix of CLASS_CD3: "5000" becomes "5000%" and matches
            // 500012 as well as 5000.
            if (!dto.getCategory().equals("")) {
                query.append("                AND CLASS_CD3 LIKE ?  \r\n");
                params.add(dto.getCategory() + "%");
            }

            // Both dates are required; with only one of them set, no date filter is added. A
            // product passes when either its insert date or its modify date lies in the inclusive
            // range, which is why start and end are bound twice, in that order.
            if (!dto.getStartDate().equals("") && !dto.getEndDate().equals("")) {
                query.append("                AND ((INSERTDT >= ? AND INSERTDT <= ?)  \r\n");
                query.append("\t               OR (MODIFYDT >= ? AND MODIFYDT <= ?))  \r\n");
                params.add(dto.getStartDate());
                params.add(dto.getEndDate());
                params.add(dto.getStartDate());
                params.add(dto.getEndDate());
            }

            // Search type IMG_PATH ignores the search text and keeps products whose IMG_PATH is
            // empty.
            if (dto.getSearchType().equals("IMG_PATH")) {
                query.append("\t   AND IMG_PATH = ''  \r\n");
            } else if (!dto.getSearchText().equals("")) {
                // These four types get a numeric condition built by YDMAStringUtil. Its SQL is
                // appended as text, and nothing is added to params.
                if (dto.getSearchType().equals("GOODS_COST") || dto.getSearchType().equals("DESCRITION")
                        || dto.getSearchType().equals("DELV_COST") || dto.getSearchType().equals("RETURN_DELV_COST")) {
                    query.append(YDMAStringUtil.buildNumericCondition(dto.getSearchType(), dto.getSearchText()));
                } else if (dto.getSearchType().equals("GOODS_SEARCH_CNT")) {
                    // Counts the commas in GOODS_SEARCH by comparing lengths. "a,b,c" has 5
                    // characters and 3 without commas, so it has 2 commas. The row passes when
                    // that number is below the search text, which is bound as a string.
                    query.append(" AND (LENGTH(GOODS_SEARCH)-LENGTH(REPLACE(GOODS_SEARCH, ',', ''))) < ?\r\n");
                    params.add(dto.getSearchText());
                } else if (!dto.getSearchType().equals("EXISTS_SHOPPING")) {
                    query.append(YDMAStringUtil.buildLikeClause(dto.getSearchType(), dto.getSearchText()));
                }
            }
            // GROUP BY 1 groups by the first select column, CLASS_CD3, so each category ID
            // receives one count and the join cannot repeat category rows.
            query.append("\t   GROUP BY 1) AS B ON A.ID = B.ID");

            YDMAStringUtil.Print(query.toString());
            QueryRunner run = new QueryRunner();
            // Values bind to the ? marks by position. BeanListHandler returns an empty list when
            // no row matches.
            result = run.query(connection, query.toString(), handler, params.toArray());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same query as the ProductOperatingOptionDTO overload, but counting products with STATUS 1, 2
     * or 3. Java picks the overload from the declared type of the argument.
     */
    public List<CategoryDTO> selectCategoryWithProductInfoCount(ProductDiscontinueOptionDTO dto) {
        List<CategoryDTO> result = new ArrayList<>();
        ResultSetHandler<List<CategoryDTO>> handler = new BeanListHandler<>(CategoryDTO.class);
        String compno = YDMASessonUtil.getCompnoInfo().getCompno();

        try (Connection connection = DBCPInit.getInstance().getConnection()) {
            StringBuilder query = new StringBuilder();
            List<Object> params = new ArrayList<>();

            query.append("SELECT  \r\n");
            query.append("      IFNULL(A.ID, '')          AS CODE  \r\n");
            query.append("    , IFNULL(A.NAME, '')        AS NAME  \r\n");
            query.append("    , IFNULL(A.PARENT_CODE, '') AS PARENT_CODE  \r\n");
            query.append("    , IFNULL(A.LEVEL, 0)        AS LEVEL  \r\n");
            query.append("    , IFNULL(B.COUNTS, 0)       AS COUNTS  \r\n");
            query.append("  FROM category AS A  \r\n");
            query.append("  LEFT JOIN (SELECT DISTINCT  \r\n");
            query.append("                   CLASS_CD3 AS ID  \r\n");
            query.append("                 , COUNT(*)  AS COUNTS  \r\n");
            query.append("               FROM shopprodinfo  \r\n");
            query.append("              WHERE COMPNO = " + compno + "  \r\n");
            // The status set '1', '2', '3' is the only change from the operating overload; the
            // filters below match it line for line.
            query.append("                AND STATUS IN ('1', '2', '3')  \r\n");

            if (!dto.getDomemall().equals("전체")) {
                query.append("                AND GOODS_KEYWORD = ?  \r\n");
                params.add(dto.getDomemall());
            }

            if (dto.getFolder().equals("")) {
                query.append("                AND NOT EXISTS (SELECT 1 FROM shopprodfolders  AS F \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t             WHERE COMPNO = " + compno + "  \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t               AND shopprodinfo.COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD  \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t               AND FOLDER LIKE 'NOT_%')  \r\n");
            } else {
                query.append("                AND EXISTS (SELECT 1 FROM shopprodfolders  AS F \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t             WHERE COMPNO = " + compno + "  \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t               AND shopprodinfo.COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD  \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t               AND FOLDER = ?)  \r\n");
                params.add(dto.getFolder());
            }
            if (!dto.getCategory().equals("")) {
                query.append("                AND CLASS_CD3 LIKE ?  \r\n");
                params.add(dto.getCategory() + "%");
            }

            if (!dto.getStartDate().equals("") && !dto.getEndDate().equals("")) {
                query.append("                AND ((INSERTDT >= ? AND INSERTDT <= ?)  \r\n");
                query.append("\t               OR (MODIFYDT >= ? AND MODIFYDT <= ?))  \r\n");
                params.add(dto.getStartDate());
                params.add(dto.getEndDate());
                params.add(dto.getStartDate());
                params.add(dto.getEndDate());
            }

            if (dto.getSearchType().equals("IMG_PATH")) {
                query.append("\t   AND IMG_PATH = ''  \r\n");
            } else if (!dto.getSearchText().equals("")) {
                if (dto.getSearchType().equals("GOODS_COST") || dto.getSearchType().equals("DESCRITION")
                        || dto.getSearchType().equals("DELV_COST") || dto.getSearchType().equals("RETURN_DELV_COST")) {
                    query.append(YDMAStringUtil.buildNumericCondition(dto.getSearchType(), dto.getSearchText()));
                } else if (dto.getSearchType().equals("GOODS_SEARCH_CNT")) {
                    query.append(" AND (LENGTH(GOODS_SEARCH)-LENGTH(REPLACE(GOODS_SEARCH, ',', ''))) < ?\r\n");
                    params.add(dto.getSearchText());
                } else if (!dto.getSearchType().equals("EXISTS_SHOPPING")) {
                    query.append(YDMAStringUtil.buildLikeClause(dto.getSearchType(), dto.getSearchText()));
                }
            }
            query.append("\t   GROUP BY 1) AS B ON A.ID = B.ID");

            YDMAStringUtil.Print(query.toString());
            QueryRunner run = new QueryRunner();
            // With domemall, folder, category, both dates and a GOODS_SEARCH_CNT search all set,
            // params holds 1 + 1 + 1 + 4 + 1 = 8 values, one for each ? mark.
            result = run.query(connection, query.toString(), handler, params.toArray());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Counts STATUS '0' products in shopprodin instead of shopprodinfo, optionally narrowed to one
     * shop. commandID "S" filters by shopcd, "U" by shopcd and shopseq, and any other value counts
     * every shop. The dto filters then follow as in selectCategoryWithProductInfoCount.
     */
    public List<CategoryDTO> selectCategoryWithProductInCount(ProductOperatingOptionDTO dto, String commandID, String shopcd, String shopseq) {
        List<CategoryDTO> result = new ArrayList<>();
        ResultSetHandler<List<CategoryDTO>> handler = new BeanListHandler<>(CategoryDTO.class);
        String compno = YDMASessonUtil.getCompnoInfo().getCompno();

        try (Connection connection = DBCPInit.getInstance().getConnection()) {
            StringBuilder query = new StringBuilder();
            List<Object> params = new ArrayList<>();

            query.append("SELECT  \r\n");
            query.append("      IFNULL(A.ID, '')          AS CODE  \r\n");
            query.append("    , IFNULL(A.NAME, '')        AS NAME  \r\n");
            query.append("    , IFNULL(A.PARENT_CODE, '') AS PARENT_CODE  \r\n");
            query.append("    , IFNULL(A.LEVEL, 0)        AS LEVEL  \r\n");
            query.append("    , IFNULL(B.COUNTS, 0)       AS COUNTS  \r\n");
            query.append("  FROM category AS A  \r\n");
            query.append("  LEFT JOIN (SELECT DISTINCT  \r\n");
            query.append("                   CLASS_CD3 AS ID  \r\n");
            query.append("                 , COUNT(*)  AS COUNTS  \r\n");
            query.append("               FROM shopprodin  \r\n");
            query.append("              WHERE COMPNO = " + compno + "  \r\n");
            query.append("                AND STATUS = '0'  \r\n");

            // commandID is compared first, so a null commandID throws, is caught and yields the
            // empty list. The shop values go first in params because their ? marks come first in
            // the text.
            if (commandID.equals("S")) {
                query.append("                AND SHOPCD = ?  \r\n");
                params.add(shopcd);
            } else if (commandID.equals("U")) {
                query.append("                AND SHOPCD = ?  \r\n");
                query.append("                AND SHOPSEQ = ?  \r\n");
                params.add(shopcd);
                params.add(shopseq);
            }

            if (!dto.getDomemall().equals("전체")) {
                query.append("                AND GOODS_KEYWORD = ?  \r\n");
                params.add(dto.getDomemall());
            }

            if (dto.getFolder().equals("")) {
                query.append("                AND NOT EXISTS (SELECT 1 FROM shopprodfolders  AS F \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t             WHERE COMPNO = " + compno + "  \r\n");
                // The correlation names shopprodin here because the outer table differs. The
                // folder subquery must always name the table of the outer FROM.
                query.append("\t   \t\t\t\t\t\t\t\t               AND shopprodin.COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD  \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t               AND FOLDER LIKE 'NOT_%')  \r\n");
            } else {
                query.append("                AND EXISTS (SELECT 1 FROM shopprodfolders  AS F \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t             WHERE COMPNO = " + compno + "  \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t               AND shopprodin.COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD  \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t               AND FOLDER = ?)  \r\n");
                params.add(dto.getFolder());
            }

            if (!dto.getCategory().equals("")) {
                query.append("                AND CLASS_CD3 LIKE ?  \r\n");
                params.add(dto.getCategory() + "%");
            }

            if (!dto.getStartDate().equals("") && !dto.getEndDate().equals("")) {
                query.append("                AND ((INSERTDT >= ? AND INSERTDT <= ?)  \r\n");
                query.append("\t               OR (MODIFYDT >= ? AND MODIFYDT <= ?))  \r\n");
                params.add(dto.getStartDate());
                params.add(dto.getEndDate());
                params.add(dto.getStartDate());
                params.add(dto.getEndDate());
            }

            if (dto.getSearchType().equals("IMG_PATH")) {
                query.append("\t   AND IMG_PATH = ''  \r\n");
            } else if (!dto.getSearchText().equals("")) {
                if (dto.getSearchType().equals("GOODS_COST") || dto.getSearchType().equals("DESCRITION")
                        || dto.getSearchType().equals("DELV_COST") || dto.getSearchType().equals("RETURN_DELV_COST")) {
                    query.append(YDMAStringUtil.buildNumericCondition(dto.getSearchType(), dto.getSearchText()));
                } else if (dto.getSearchType().equals("GOODS_SEARCH_CNT")) {
                    query.append(" AND (LENGTH(GOODS_SEARCH)-LENGTH(REPLACE(GOODS_SEARCH, ',', ''))) < ?\r\n");
                    params.add(dto.getSearchText());
                } else if (!dto.getSearchType().equals("EXISTS_SHOPPING")) {
                    query.append(YDMAStringUtil.buildLikeClause(dto.getSearchType(), dto.getSearchText()));
                }
            }
            query.append("\t   GROUP BY 1) AS B ON A.ID = B.ID");

            YDMAStringUtil.Print(query.toString());
            QueryRunner run = new QueryRunner();
            result = run.query(connection, query.toString(), handler, params.toArray());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Counts products of STATUS 1, 2 or 3 in shopprodin. It handles commandID as the operating
     * variant does and applies the same dto filters.
     */
    public List<CategoryDTO> selectCategoryWithProductInCount(ProductDiscontinueOptionDTO dto, String commandID, String shopcd, String shopseq) {
        List<CategoryDTO> result = new ArrayList<>();
        ResultSetHandler<List<CategoryDTO>> handler = new BeanListHandler<>(CategoryDTO.class);
        String compno = YDMASessonUtil.getCompnoInfo().getCompno();

        try (Connection connection = DBCPInit.getInstance().getConnection()) {
            StringBuilder query = new StringBuilder();
            List<Object> params = new ArrayList<>();

            query.append("SELECT  \r\n");
            query.append("      IFNULL(A.ID, '')          AS CODE  \r\n");
            query.append("    , IFNULL(A.NAME, '')        AS NAME  \r\n");
            query.append("    , IFNULL(A.PARENT_CODE, '') AS PARENT_CODE  \r\n");
            query.append("    , IFNULL(A.LEVEL, 0)        AS LEVEL  \r\n");
            query.append("    , IFNULL(B.COUNTS, 0)       AS COUNTS  \r\n");
            query.append("  FROM category AS A  \r\n");
            query.append("  LEFT JOIN (SELECT DISTINCT  \r\n");
            query.append("                   CLASS_CD3 AS ID  \r\n");
            query.append("                 , COUNT(*)  AS COUNTS  \r\n");
            query.append("               FROM shopprodin  \r\n");
            query.append("              WHERE COMPNO = " + compno + "  \r\n");
            query.append("                AND STATUS IN ('1', '2', '3')  \r\n");
            
            if (commandID.equals("S")) {
                query.append("                AND SHOPCD = ?  \r\n");
                params.add(shopcd);
            } else if (commandID.equals("U")) {
                query.append("                AND SHOPCD = ?  \r\n");
                query.append("                AND SHOPSEQ = ?  \r\n");
                params.add(shopcd);
                params.add(shopseq);
            }

            if (!dto.getDomemall().equals("전체")) {
                query.append("                AND GOODS_KEYWORD = ?  \r\n");
                params.add(dto.getDomemall());
            }

            if (dto.getFolder().equals("")) {
                // Selecting COMPAYNY_GOODS_CD instead of 1 changes nothing, because EXISTS only
                // tests whether a row is found.
                query.append("                AND NOT EXISTS (SELECT COMPAYNY_GOODS_CD FROM shopprodfolders  AS F \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t             WHERE COMPNO = " + compno + "  \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t               AND shopprodin.COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD  \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t               AND FOLDER LIKE 'NOT_%')  \r\n");
            } else {
                query.append("                AND EXISTS (SELECT COMPAYNY_GOODS_CD FROM shopprodfolders  AS F \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t             WHERE COMPNO = " + compno + "  \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t               AND shopprodin.COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD  \r\n");
                query.append("\t   \t\t\t\t\t\t\t\t               AND FOLDER = ?)  \r\n");
                params.add(dto.getFolder());
            }

            if (!dto.getCategory().equals("")) {
                query.append("                AND CLASS_CD3 LIKE ?  \r\n");
                params.add(dto.getCategory() + "%");
            }

            if (!dto.getStartDate().equals("") && !dto.getEndDate().equals("")) {
                query.append("                AND ((INSERTDT >= ? AND INSERTDT <= ?)  \r\n");
                query.append("\t               OR (MODIFYDT >= ? AND MODIFYDT <= ?))  \r\n");
                params.add(dto.getStartDate());
                params.add(dto.getEndDate());
                params.add(dto.getStartDate());
                params.add(dto.getEndDate());
            }

            if (dto.getSearchType().equals("IMG_PATH")) {
                query.append("\t   AND IMG_PATH = ''  \r\n");
            } else if (!dto.getSearchText().equals("")) {
                if (dto.getSearchType().equals("GOODS_COST") || dto.getSearchType().equals("DESCRITION")
                        || dto.getSearchType().equals("DELV_COST") || dto.getSearchType().equals("RETURN_DELV_COST")) {
                    query.append(YDMAStringUtil.buildNumericCondition(dto.getSearchType(), dto.getSearchText()));
                } else if (dto.getSearchType().equals("GOODS_SEARCH_CNT")) {
                    query.append(" AND (LENGTH(GOODS_SEARCH)-LENGTH(REPLACE(GOODS_SEARCH, ',', ''))) < ?\r\n");
                    params.add(dto.getSearchText());
                } else if (!dto.getSearchType().equals("EXISTS_SHOPPING")) {
                    query.append(YDMAStringUtil.buildLikeClause(dto.getSearchType(), dto.getSearchText()));
                }
            }
            query.append("\t   GROUP BY 1) AS B ON A.ID = B.ID");

            YDMAStringUtil.Print(query.toString());
            QueryRunner run = new QueryRunner();
            result = run.query(connection, query.toString(), handler, params.toArray());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Reads one category's ID, FULL_NAME and SHOPCATE JSON by exact ID. BeanHandler returns null
     * when no row matches, so an unknown code gives null, while a failed query gives the empty
     * CategoryDTO.
     */
    public CategoryDTO selectCategory(String code) {
        CategoryDTO result = new CategoryDTO();
        // Given a Connection, QueryRunner.query does not close it; the try block does.
        QueryRunner run = new QueryRunner();
        BeanHandler<CategoryDTO> handler = new BeanHandler<>(CategoryDTO.class);

        try (Connection connection = DBCPInit.getInstance().getConnection()) {
            StringBuilder query = new StringBuilder();
            query.append("SELECT  \r\n");
            query.append("      IFNULL(ID, '')        AS CODE  \r\n");
            query.append("    , IFNULL(FULL_NAME, '') AS FULL_NAME  \r\n");
            query.append("    , IFNULL(SHOPCATE, '')  AS SHOPCATE_JSON  \r\n");
            query.append("  FROM CATEGORY  \r\n");
            query.append(" WHERE ID = ?  \r\n");
            YDMAStringUtil.Print(query.toString());

            result = run.query(connection, query.toString(), handler, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Like selectCategory, but fills only SHOPCATE_JSON. The result is null for an unknown code
     * and the empty DTO on failure.
     */
    public CategoryDTO selectShoppingMallCategoryJson(String code) {
        CategoryDTO result = new CategoryDTO();
        QueryRunner run = new QueryRunner();
        BeanHandler<CategoryDTO> handler = new BeanHandler<>(CategoryDTO.class);

        try (Connection connection = DBCPInit.getInstance().getConnection()) {
            StringBuilder query = new StringBuilder();
            query.append("SELECT IFNULL(SHOPCATE, '') AS SHOPCATE_JSON  \r\n");
            query.append("  FROM CATEGORY  \r\n");
            query.append(" WHERE ID = ?  \r\n");
            YDMAStringUtil.Print(query.toString());

            result = run.query(connection, query.toString(), handler, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Finds a category whose SHOPCATE text contains the trimmed code anywhere, so a search for
     * "C12" also matches "C123". Without ORDER BY, LIMIT 1 keeps whichever matching row the
     * database returns first. A null code throws in trim and ends in the empty DTO.
     */
    public CategoryDTO selectShoppingMallCategory(String code) {
        CategoryDTO result = new CategoryDTO();
        QueryRunner run = new QueryRunner();
        BeanHandler<CategoryDTO> handler = new BeanHandler<>(CategoryDTO.class);

        try (Connection connection = DBCPInit.getInstance().getConnection()) {
            StringBuilder query = new StringBuilder();

            query.append("SELECT  \r\n");
            query.append("      IFNULL(ID, '')        AS CODE  \r\n");
            query.append("    , IFNULL(FULL_NAME, '') AS FULL_NAME  \r\n");
            query.append("    , IFNULL(SHOPCATE, '')  AS SHOPCATE_JSON  \r\n");
            query.append("  FROM CATEGORY  \r\n");
            query.append(" WHERE SHOPCATE LIKE ?  \r\n");
            query.append(" LIMIT 1  \r\n");

            YDMAStringUtil.Print(query.toString());

            result = run.query(connection, query.toString(), handler, "%" + code.trim() + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Also requires FULL_NAME to contain the trimmed name, which narrows the match when several
     * categories contain the same code. Both substrings must occur in one row.
     */
    public CategoryDTO selectShoppingMallCategory(String code, String name) {
        CategoryDTO result = new CategoryDTO();
        QueryRunner run = new QueryRunner();
        BeanHandler<CategoryDTO> handler = new BeanHandler<>(CategoryDTO.class);

        try (Connection connection = DBCPInit.getInstance().getConnection()) {
            StringBuilder query = new StringBuilder();
            query.append("SELECT  \r\n");
            query.append("      IFNULL(ID, '')        AS CODE  \r\n");
            query.append("    , IFNULL(FULL_NAME, '') AS FULL_NAME  \r\n");
            query.append("    , IFNULL(SHOPCATE, '')  AS SHOPCATE_JSON  \r\n");
            query.append("  FROM CATEGORY  \r\n");
            query.append(" WHERE SHOPCATE LIKE ?  \r\n");
            query.append("   AND FULL_NAME LIKE ?  \r\n");
            query.append(" LIMIT 1  \r\n");

            YDMAStringUtil.Print(query.toString());

            result = run.query(connection, query.toString(), handler, "%" + code.trim() + "%", "%" + name.trim() + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Fills only FULL_NAME, for the category with exactly this ID; the result is null when none
     * exists.
     */
    public CategoryDTO selectShoppingMallCategoryFullName(String code) {
        CategoryDTO result = new CategoryDTO();
        QueryRunner run = new QueryRunner();
        BeanHandler<CategoryDTO> handler = new BeanHandler<>(CategoryDTO.class);

        try (Connection connection = DBCPInit.getInstance().getConnection()) {
            StringBuilder query = new StringBuilder();
            query.append("SELECT  \r\n");
            query.append("      IFNULL(FULL_NAME, '') AS FULL_NAME  \r\n");
            query.append("  FROM CATEGORY  \r\n");
            query.append(" WHERE ID = ?  \r\n");
            YDMAStringUtil.Print(query.toString());

            result = run.query(connection, query.toString(), handler, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Looks up a mall category name in SHOPCATEGORYS by shop code and mall code, both trimmed. The
     * name is returned under the alias FULL_NAME, so the same DTO field carries both standard and
     * mall names.
     */
    public CategoryDTO selectShoppingMallCategoryFullName(String shopCode, String code) {
        CategoryDTO result = new CategoryDTO();
        QueryRunner run = new QueryRunner();
        BeanHandler<CategoryDTO> handler = new BeanHandler<>(CategoryDTO.class);

        try (Connection connection = DBCPInit.getInstance().getConnection()) {
            StringBuilder query = new StringBuilder();
            query.append("SELECT IFNULL(SHOPCATENM, '') AS FULL_NAME  \r\n");
            query.append("  FROM SHOPCATEGORYS  \r\n");
            query.append(" WHERE SHOPCD = ?  \r\n");
            query.append("   AND CODE = ?  \r\n");
            YDMAStringUtil.Print(query.toString());

            result = run.query(connection, query.toString(), handler, shopCode.trim(), code.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Calls the database function GET_NAVER_ESCODE with the code and returns the first column of
     * the single row. ScalarHandler returns null when no row comes back, and a failure leaves the
     * preset empty string.
     */
    public String getNaverCategoryEsCode(String code) {
        String result = "";
        QueryRunner runner = new QueryRunner();

        try (Connection connection = DBCPInit.getInstance().getConnection()) {
            StringBuilder query = new StringBuilder();
            query.append("SELECT GET_NAVER_ESCODE(?)");

            YDMAStringUtil.Print(query.toString());

            ResultSetHandler<String> handler = new ScalarHandler<>();
            result = runner.query(connection, query.toString(), handler, code);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
