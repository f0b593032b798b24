/*
 * Static helpers for string cleanup, URL-style name encoding, QR code images, ranking percentages
 * and multipart file upload. The class is a Spring component, and its instance setter copies the
 * injected upload.url into a static field that the static formUpload reads. Until Spring has
 * created the bean, that field is null. Most helpers turn failures into null, or into an empty
 * string or 0% result, instead of throwing.
 */
package com.ixterix.plus.Utils;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixterix.plus.Entity.Base.HuluxiaInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 常用工具
 */
@Component
public class ToolUtils {
    //图床上传地址 (application.properties: upload.url)
    private static String uploadUrl;

    @Value("${upload.url}")
    public void setUploadUrl(String url) {
        // Spring does not inject static fields directly, so the value arrives through this
        // instance setter when the bean is created.
        uploadUrl = url;
    }

    /**
     * 去掉 html 标签
     */
    public static String delHTMLTag(String htmlStr) {
        // Null gives an empty string, unlike NameEncode and NameDecode, which return null.
        if (htmlStr == null) {
            return "";
        }
        // Order matters: script and style blocks are removed with their contents first, using
        // case-insensitive, dot-matches-newline, lazy matching. After that, every remaining tag is
        // stripped but its inner text is kept. For example, <p>Hi<script>x()</script></p> gives
        // Hi.
        return htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .trim();
    }

    /**
     * 统一答案格式: 去掉空白, 转小写
     */
    public static String FormatString(String str) {
        if (str == null) {
            return "";
        }
        // Removes spaces, tabs and line breaks anywhere in the string, so A b C gives abc.
        return str.replaceAll("\\s+", "").toLowerCase();
    }

    public static String NameEncode(String name) {
        if (name == null) {
            return null;
        }
        // URLEncoder turns spaces into +, so replacing + gives %20. A literal plus is already %2B
        // and is left alone, so a b+c gives a%20b%2Bc.
        return URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /**
     * 存储的名称是编码过的; 未编码的名称原样返回
     */
    public static String NameDecode(String name) {
        if (name == null) {
            return null;
        }
        try {
            // Turning + into %2B first keeps a raw plus as a plus instead of a space. A malformed
            // escape throws IllegalArgumentException, and the input is returned as is, so 100%
            // stays 100%.
            return URLDecoder.decode(name.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return name;
        }
    }

    /**
     * 生成二维码, 返回 PNG 的 Base64, 失败返回 null
     */
    public static String createQrCode(String content) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // The UTF-8 hint lets non-ASCII content encode. MARGIN 1 narrows the quiet zone from
            // ZXing's default of 4 modules.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            // Produces a fixed 300 by 300 pixel image. Content too long for a QR code throws, and
            // the method returns null.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300, hints);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            MatrixToImageWriter.writeToStream(matrix, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            return null;
        }
    }

    public static Calendar getCalendar() {
        // Returns a fresh Calendar in the default time zone and locale; DateUtils builds its day
        // strings from it.
        return Calendar.getInstance();
    }

    /**
     * 排名超越的用户比例, 如 "75%"
     */
    public static String GetUnm(int count, int rank) {
        // Avoids dividing by zero: any count of 0 or less gives 0%.
        if (count <= 0) {
            return "0%";
        }
        // The share ranked below: count 4 and rank 1 give (4-1)/4 = 0.75, times 100 is 75.
        // Math.max gives 0 when rank exceeds count.
        double share = ComputeUtil.mul(ComputeUtil.div(Math.max(count - rank, 0), count), 100);
        // Math.round rounds half up to a whole number: count 3 and rank 1 give 66.6666666667,
        // shown as 67%.
        return Math.round(share) + "%";
    }

    /**
     * 以 multipart/form-data 上传文件到图床 (key 表单字段名, value 文件路径), 失败返回 null
     */
    public static HuluxiaInfo formUpload(Map<String, String> files) {
        // A random boundary makes a clash with the file bytes unlikely.
        String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
        HttpURLConnection connection = null;
        try {
            // uploadUrl is null until Spring calls setUploadUrl. Any failure while opening the
            // connection is caught below and returns null.
            connection = (HttpURLConnection) new URL(uploadUrl).openConnection();
            // Waits 5 seconds to connect and 30 seconds to read the reply.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            // The boundary in this header must match the delimiters written into the body below.
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = connection.getOutputStream()) {
                for (Map.Entry<String, String> entry : files.entrySet()) {
                    File file = new File(entry.getValue());
                    // Each part has a delimiter line, a Content-Disposition naming the form field
                    // and the file, a generic binary type and a blank line, followed by the raw
                    // bytes and CRLF.
                    String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n";
                    out.write(head.getBytes(StandardCharsets.UTF_8));
                    // Streams the file bytes straight into the request. A missing file throws, and
                    // the whole upload returns null.
                    Files.copy(file.toPath(), out);
                    out.write("\r\n".getBytes(StandardCharsets.UTF_8));
                }
                // The closing delimiter ends with -- to end the body. An empty map sends only this
                // line. Leaving the try block closes the stream before the response is read.
                out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            // Only HTTP 200 counts as success; any other status returns null without reading the
            // body.
            if (connection.getResponseCode() != 200) {
                return null;
            }
            String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // Expects a JSON object with status and url fields; a body that cannot be parsed is
            // caught and returns null.
            return JSON.parseObject(body, HuluxiaInfo.class);
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                // Runs after success, failure and early return alike.
                connection.disconnect();
            }
        }
    }
}
