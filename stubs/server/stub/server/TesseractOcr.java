/*
 * Stand-in for the app's server: the ID-card and plate recognition of employee/ocr. Recognition is handed to
 * Debian's tesseract (packages tesseract-ocr and tesseract-ocr-chi-sim); this class only picks the name, the
 * ID number and the plate out of its text by pattern.
 */
package stub.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs {@code tesseract <image> stdout -l chi_sim+eng} on a Base64 image.
 */
final class TesseractOcr {
    private static final Pattern NAME_AFTER_LABEL = Pattern.compile("姓名[:：]?([\\u4e00-\\u9fa5]{2,4})");
    private static final Pattern NAME_LINE = Pattern.compile("[\\u4e00-\\u9fa5]{2,4}");
    private static final Pattern ID_NUMBER = Pattern.compile("(?<!\\d)(\\d{17}[\\dXx])(?![\\dXx])");
    private static final Pattern PLATE = Pattern.compile("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}");
    /** Words printed on an ID card that are not a name. */
    private static final String[] LABELS = {"姓名", "性别", "民族", "出生", "住址", "公民", "号码", "身份", "签发", "有效"};

    private TesseractOcr() {
    }

    /**
     * Fields name and personId (type "1") or plateNumber (type "2"), "" where not found; null when the image
     * cannot be decoded or read or holds no text.
     */
    static Map<String, Object> read(String type, String base64) throws IOException {
        byte[] image;
        try {
            image = base64 == null ? new byte[0] : Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (image.length == 0) {
            return null;
        }
        String text = tesseract(image);
        return text == null || text.isBlank() ? null : pick(type, text);
    }

    /** The fields of one reply row picked from the text. */
    private static Map<String, Object> pick(String type, String text) {
        // tesseract puts spaces between Chinese characters; the fields hold none
        StringBuilder lines = new StringBuilder();
        for (String line : text.split("\\R")) {
            lines.append(line.replaceAll("[\\s\\u3000]", "")).append('\n');
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", "1".equals(type) ? name(lines.toString()) : "");
        row.put("personId", "1".equals(type) ? first(ID_NUMBER, lines.toString(), 1).toUpperCase() : "");
        row.put("plateNumber", "2".equals(type)
                ? first(PLATE, lines.toString().toUpperCase().replaceAll("[.·•\\-]", ""), 0) : "");
        return row;
    }

    /** The 2-4 Han characters after 姓名, else the first line of only 2-4 Han characters that is no card label. */
    private static String name(String lines) {
        String after = first(NAME_AFTER_LABEL, lines, 1);
        if (!after.isEmpty()) {
            return after;
        }
        for (String line : lines.split("\n")) {
            boolean label = false;
            for (String word : LABELS) {
                label |= line.contains(word);
            }
            if (!label && NAME_LINE.matcher(line).matches()) {
                return line;
            }
        }
        return "";
    }

    private static String first(Pattern pattern, String text, int group) {
        Matcher m = pattern.matcher(text);
        return m.find() ? m.group(group) : "";
    }

    /** The text tesseract reads; null when it fails on the image or takes over a minute. */
    private static String tesseract(byte[] image) throws IOException {
        Path file = Files.createTempFile("stub-ocr", ".img");
        try {
            Files.write(file, image);
            Process process = new ProcessBuilder("tesseract", file.toString(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!process.waitFor(60, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                return null;
            }
            return process.exitValue() == 0 ? text : null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } finally {
            Files.deleteIfExists(file);
        }
    }
}
