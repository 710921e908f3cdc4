/*
 * Tests the antivirus SDK from outside. It covers parsing archives into scan files with their
 * hashes and cache, and turning a cloud reply into per-file verdicts. It also covers the sort
 * orders of scan files and results, an engine scan whose scanner answers for fewer files than it
 * received, and a cloud scanner whose server refuses and then is gone. Archives are small zips
 * written into a per-test temporary folder, while scanFile builds fixed package records. The
 * engine and cloud tests drive their suspend calls through runBlocking, and the cloud test points
 * the shared base URL at a test server and restores it afterwards.
 */
package com.telmefen.abcleaner.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseArray;
import com.ralsavo.sd3prj.security.cloud.CasServer;
import com.ralsavo.sd3prj.security.sdk.api.APIRetrofit.AvResponse;
import com.ralsavo.sd3prj.security.sdk.api.APIRetrofit.AvResponseData;
import com.ralsavo.sd3prj.security.sdk.api.APIService;
import com.ralsavo.sd3prj.security.sdk.core.AvScanEngine;
import com.ralsavo.sd3prj.security.sdk.core.AvScanFile;
import com.ralsavo.sd3prj.security.sdk.core.AvScanFileFactory;
import com.ralsavo.sd3prj.security.sdk.core.AvScanResult;
import com.ralsavo.sd3prj.security.sdk.core.AvScanType;
import com.ralsavo.sd3prj.security.sdk.core.AvScannerCloud;
import com.ralsavo.sd3prj.security.sdk.util.CommonUtil;
import com.telmefen.abcleaner.AppTestRunner;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The antivirus SDK's rules: file hashes and their cache, the cloud's verdicts, a refused cloud call. */
@RunWith(AppTestRunner.class)
public class AvEngineTest {

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so archive names can
     * repeat across tests.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Gives uppercase hex SHA-1, the form the assertions compare against getSha1() and
     * getDexSha1().
     */
    private static String sha1(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
            // Formatting a Byte with %02X adds 256 to negative values, so every byte gives exactly
            // two digits (-1 becomes FF) and the whole result is 40 characters.
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** An APK-like archive holding classes.dex, with a signed-manifest digest for it when given. */
    private File apk(String name, String dex, byte[] manifestDigest) throws Exception {
        // Reusing a name overwrites that file, which the hashing test relies on to change
        // plain.apk in place.
        File file = new File(dir.getRoot(), name);
        ZipOutputStream zip;
        if (manifestDigest == null) {
            zip = new ZipOutputStream(new FileOutputStream(file));
        } else {
            Manifest manifest = new Manifest();
            manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
            Attributes digest = new Attributes();
            // The per-entry attribute holds the digest Base64-encoded; the caller passes a digest
            // of other bytes than the dex it writes, so the parsed value shows which source was
            // read.
            digest.putValue("SHA1-Digest", Base64.getEncoder().encodeToString(manifestDigest));
            manifest.getEntries().put("classes.dex", digest);
            // JarOutputStream writes the manifest as the archive's first entry, ahead of
            // classes.dex.
            zip = new JarOutputStream(new FileOutputStream(file), manifest);
        }
        // Closing the stream writes the zip's central directory; without it the archive could not
        // be read back.
        try (ZipOutputStream out = zip) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(dex.getBytes());
        }
        return file;
    }

    private static AvScanFile scanFile(int i) {
        // The hash field is 39 fixed hex digits plus i, so for i from 0 to 8 each record has a
        // distinct 40-character value; the package name also ends in i so tests can recover the
        // index from it.
        return new AvScanFile(AvScanFile.FileType.PACKAGE_INFO, "base.apk", "com.example.app" + i, "App " + i,
                "1.0", "/data/app/app" + i + "/base.apk", "Other", "0123456789ABCDEF0123456789ABCDEF0123456" + i,
                null, null, 100L + i, 1000L);
    }

    @Test
    public void filesAreHashedAndTheirHashesReusedUntilTheFileChanges() throws Exception {
        // The factory is a shared instance, so its cache outlives a single parse call.
        AvScanFileFactory factory = AvScanFileFactory.Companion.getInstance(context);
        File plain = apk("plain.apk", "dex code", null);
        AvScanFile parsed = factory.parse(context, plain);
        // getSha1 covers the whole archive file, getDexSha1 only the classes.dex entry when no
        // manifest digest exists.
        assertEquals(sha1(Files.readAllBytes(plain.toPath())), parsed.getSha1());
        assertEquals(sha1("dex code".getBytes()), parsed.getDexSha1());
        assertEquals("plain.apk", parsed.getFileName());
        // Parsing an unchanged file again yields the very same cached object.
        assertSame(parsed, factory.parse(context, plain));

        // A signed manifest's digest of classes.dex is taken as it stands.
        byte[] digest = MessageDigest.getInstance("SHA-1").digest("other".getBytes());
        // Rewrites plain.apk with new dex content and a manifest whose digest is of "other", so
        // the archive's bytes differ from the first parse.
        apk("plain.apk", "changed dex code", digest);
        AvScanFile changed = factory.parse(context, plain);
        assertNotSame(parsed, changed);
        assertEquals(sha1(Files.readAllBytes(plain.toPath())), changed.getSha1());
        assertEquals(sha1("other".getBytes()), changed.getDexSha1());

        // A path with no file parses to null rather than throwing.
        assertNull(factory.parse(context, new File(dir.getRoot(), "missing.apk")));
    }

    @Test
    public void theCloudsVerdictsFollowTheNameSensitivityAndSeverityRules() {
        // Keys 0 to 8 match each reply entry's first field: the entry with 0 carries the Trojan
        // name, and file 0 is expected to come out TROJAN.
        SparseArray<AvScanFile> files = new SparseArray<>();
        for (int i = 0; i < 9; i++) {
            files.put(i, scanFile(i));
        }
        // Entries run from id 8 down to 0. Only id 0 (Trojan.AndroidOS name with a suffix) is
        // expected as TROJAN, id 1 as TEST and id 7 as WHITE. A lowercase family (6), another
        // platform (5), a name without suffix (4), Adware with either pair of numbers (3 and 2)
        // and a missing name (8) all stay CLEAN.
        AvResponse[] reply = {
            new AvResponse(8, null, 0, 3),
            new AvResponse(7, "White.AndroidOS.Known.a", 0, 1),
            new AvResponse(6, "trojan.AndroidOS.FakeApp.a", 0, 3),
            new AvResponse(5, "Trojan.Win32.FakeApp.a", 0, 3),
            new AvResponse(4, "Trojan.AndroidOS.FakeApp", 0, 3),
            new AvResponse(3, "Adware.AndroidOS.Ads.a", 0, 0),
            new AvResponse(2, "Adware.AndroidOS.Ads.a", 3, 3),
            new AvResponse(1, "Test.File.Eicar.a", 2, 1),
            new AvResponse(0, "Trojan.AndroidOS.FakeApp.a", 0, 3),
        };
        List<AvScanResult> results = new APIService("YOUR_LICENSE_ID", "YOUR_LICENSE_KEY", "SSN")
                .results(new AvResponseData(reply), files);
        AvScanType[] types = new AvScanType[9];
        for (AvScanResult result : results) {
            // Types are indexed by the digit after the package prefix, so this check does not
            // depend on the order results come in.
            int id = Integer.parseInt(result.getAvScanFile().getPackageName().substring("com.example.app".length()));
            types[id] = result.getAvScanType();
        }
        assertEquals(Arrays.asList(AvScanType.TROJAN, AvScanType.TEST, AvScanType.CLEAN, AvScanType.CLEAN,
                AvScanType.CLEAN, AvScanType.CLEAN, AvScanType.CLEAN, AvScanType.WHITE, AvScanType.CLEAN),
                Arrays.asList(types));
        // Index 8 is expected to be id 0, the last reply entry, so results follow the reply's
        // order; its malware name is the third dot-separated part of Trojan.AndroidOS.FakeApp.a.
        AvScanResult trojan = results.get(8);
        assertEquals("FakeApp", trojan.getMalwareName());
        assertTrue(trojan.isMalware());
        // Index 1 is id 7, the WHITE verdict, which does not count as malware.
        assertFalse(results.get(1).isMalware());
    }

    @Test
    public void scanFilesSortByTypeThenNameAndResultsPutMalwareFirst() {
        AvScanFile pkg = scanFile(1);
        AvScanFile file = new AvScanFile(AvScanFile.FileType.FILE, "a.apk", null, null, null, "/sdcard/a.apk", null, "A", null, null, 1L, 1L);
        AvScanFile doc = new AvScanFile(AvScanFile.FileType.DOCUMENT_FILE, "b.apk", null, null, null, "content://b.apk", null, "B", null, null, 1L, 1L);
        List<AvScanFile> files = new ArrayList<>(Arrays.asList(doc, file, pkg));
        // Sorted by name alone the order would be a.apk, b.apk, base.apk; the expected package,
        // file, document order shows type decides first.
        Collections.sort(files);
        assertEquals(Arrays.asList(pkg, file, doc), files);

        AvScanResult first = new AvScanResult(scanFile(1), AvScanType.TROJAN, "FakeApp", 0L);
        AvScanResult second = new AvScanResult(scanFile(2), AvScanType.TROJAN, "FakeApp", 0L);
        AvScanResult clean = new AvScanResult(scanFile(0), AvScanType.CLEAN, null, 0L);
        List<AvScanResult> results = new ArrayList<>(Arrays.asList(first, second, clean));
        // The list is already in the expected order, so sorting must leave it: malware ahead of
        // clean, and Collections.sort is stable, keeping first before second if the two trojans
        // compare equal.
        Collections.sort(results);
        assertEquals(Arrays.asList(first, second, clean), results);
    }

    @Test
    public void aScanAnsweredForFewerFilesThanSentStillLetsTheNextScanRun() throws Exception {
        AvScanEngine engine = AvScanEngine.Companion.getInstance(context, "YOUR_LICENSE_ID", "YOUR_LICENSE_KEY");
        List<Integer> batches = new ArrayList<>();
        // Records each batch size and answers only for the batch's first file, so the first scan
        // gets one result for three files.
        engine.setCustomScanner((batch, cont) -> {
            batches.add(batch.size());
            return Collections.singletonList(new AvScanResult(batch.get(0), AvScanType.CLEAN, null, 0L));
        });
        engine.setEnableCustomScanner(true);
        // runBlocking drives the suspend startScan from Java; cont is the continuation startScan
        // takes as its last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> engine.startScan(Arrays.asList(scanFile(0), scanFile(1), scanFile(2)), null, cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> engine.startScan(Arrays.asList(scanFile(3), scanFile(4)), null, cont));
        // Both scans reached the scanner, each handing over its whole list as one batch.
        assertEquals(Arrays.asList(3, 2), batches);
        // Only one result is held, not the two the scans returned together, so a scan's results do
        // not add to the previous scan's.
        assertEquals(1, engine.getAvScanResult().size());
    }

    @Test
    public void aRefusedOrFailedCloudCallLeavesEveryFileClean() throws Exception {
        CasServer cloud = new CasServer();
        // The base URL is set statically, so the finally block resets it for later tests.
        APIService.setBaseUrl(cloud.url());
        AvScannerCloud scanner = new AvScannerCloud("YOUR_LICENSE_ID", "YOUR_LICENSE_KEY", CommonUtil.INSTANCE.getDeviceSSN(context));
        List<AvScanFile> files = Arrays.asList(scanFile(0), scanFile(1), scanFile(2));
        try {
            // Both rounds make the same checks, so a refusal and an unreachable server must give
            // the same outcome: one CLEAN result per file, in the files' order.
            for (int attempt = 0; attempt < 2; attempt++) {
                List<AvScanResult> results = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, cont) -> scanner.scan(files, cont));
                List<AvScanFile> scanned = new ArrayList<>();
                for (AvScanResult result : results) {
                    assertEquals(AvScanType.CLEAN, result.getAvScanType());
                    scanned.add(result.getAvScanFile());
                }
                assertEquals(files, scanned);
                // The first call was answered with a refusal; the second finds no server at all.
                assertEquals(Collections.singletonList(3), cloud.batches);
                cloud.stop();
            }
        } finally {
            // Runs again even though the loop stopped the server twice, so repeated stops must be
            // accepted; it also stops the server if an assertion in the loop fails.
            cloud.stop();
            APIService.setBaseUrl(APIService.DEFAULT_BASE_URL);
        }
    }
}
