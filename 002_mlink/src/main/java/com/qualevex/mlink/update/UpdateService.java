/*
 * Finds the running MLink root from the process list and builds the sibling MLink2 directory
 * beside it. MLink2.zip is reused when it is present and large enough; otherwise it is downloaded,
 * and then it is extracted. Two completeness checks decide whether MLink2 can be reused, and
 * rollback deletes it. prepareMLink2 logs through UpdateLogger, so the logger must be initialised
 * first.
 */
package com.qualevex.mlink.update;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.Comparator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class UpdateService {


	private static final String MLINK2_ZIP_URL = "https://updates.example/mlink/prod/update/MLink2.zip";

	/** zip 최소 정상 크기 (바이트) */
	private static final long MLINK2_ZIP_MIN_SIZE = 1_200_000_000L; // 1.2GB
	

	/**
	 * Asks PowerShell for the executable path of the first process whose path matches MLink, then
	 * climbs to the directory that holds MLink.exe; it throws IllegalStateException when no line
	 * comes back.
	 */
	public Path findMLinkRoot() throws Exception {
		String ps =
				"Get-CimInstance Win32_Process | " +
				"Where-Object { $_.ExecutablePath -match 'MLink' } | " +
				"Select-Object -First 1 -ExpandProperty ExecutablePath";
	
		Process p = new ProcessBuilder("powershell", "-NoProfile", "-Command", ps).start();
		try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"))) {
			String exePath = br.readLine();
			if (exePath == null || exePath.isEmpty()) {
				throw new IllegalStateException("실행 중인 MLink를 찾지 못했습니다.");
			}
			return resolveMLinkRootFromExe(exePath);
		}
	}
	
	/**
	 * Starting at the executable path itself, it walks up until a directory contains MLink.exe.
	 * For example, C:\Apps\MLink\jre\bin\javaw.exe checks javaw.exe, bin and jre, then returns
	 * C:\Apps\MLink. Passing the filesystem root without a match throws.
	 */
	private static Path resolveMLinkRootFromExe(String exePath) {
		Path p = Paths.get(exePath).toAbsolutePath();
			
		while (p != null) {
			if (Files.exists(p.resolve("MLink.exe"))) {
				return p;
			}
			p = p.getParent();
		}
		throw new IllegalStateException("MLink 루트를 찾을 수 없습니다: " + exePath);
	}

	/**
	 * Extracts only when target does not exist yet; an existing directory, even a partly filled
	 * one, is left as it is.
	 */
	public void unzipIfNeeded(Path zip, Path target) throws IOException {
	    if (Files.exists(target)) return;

	    try (ZipInputStream zis = new ZipInputStream(Files.newInputStream(zip))) {
	        ZipEntry e;
	        while ((e = zis.getNextEntry()) != null) {

	            // Normalising collapses dot segments. An entry named ../x.txt under C:\MLink2
	            // becomes C:\x.txt, fails the startsWith test and is skipped without error.
	            Path out = target.resolve(e.getName()).normalize();

	            if (!out.startsWith(target)) {
	                // Zip Slip 방어
	                continue;
	            }

	            if (e.isDirectory()) {
	                Files.createDirectories(out);
	            } else {
	                Files.createDirectories(out.getParent());
	                Files.copy(zis, out, StandardCopyOption.REPLACE_EXISTING);
	            }
	        }
	    }
	}

	/**
	 * Copies YDwmsData and Yellim\YDwmsData from the old root to the same places under MLink2,
	 * creating both destinations before FileUtil.copyDir runs.
	 */
	public void copyYDwmsData(Path mlink, Path mlink2) throws IOException {

	    // 목적지 (MLink2 기준)
	    Path targetYD1 = mlink2.resolve("YDwmsData");
	    Path targetYellimYD = mlink2.resolve("Yellim").resolve("YDwmsData");

	    // 디렉토리 생성
	    Files.createDirectories(targetYD1);
	    Files.createDirectories(targetYellimYD);

	    // 복사 대상 (기존 MLink 기준)
		Path srcYD1 = mlink.resolve("YDwmsData");
		Path srcYellimYD = mlink.resolve("Yellim").resolve("YDwmsData");

	    FileUtil.copyDir(srcYD1, targetYD1);
	    FileUtil.copyDir(srcYellimYD, targetYellimYD);
	    
	}

    /**
     * 현재 실행 중인 MLink 루트 경로를 공통 방식으로 찾는다.
     * - PowerShell + Win32_Process
     * - UpdateService.resolveMLinkRootFromExe 사용
     */
    public static Path findMLinkRootStatic() throws Exception {

        // Same lookup as findMLinkRoot, but static so UpdateConditionChecker can call it without
        // an instance; a line holding only whitespace also counts as not found.
        String ps =
                "Get-CimInstance Win32_Process | " +
                "Where-Object { $_.ExecutablePath -match 'MLink' } | " +
                "Select-Object -First 1 -ExpandProperty ExecutablePath";

        Process p = new ProcessBuilder(
                "powershell",
                "-NoProfile",
                "-Command",
                ps
        ).start();

        try (BufferedReader br =
                     new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"))) {

            String exePath = br.readLine();

            if (exePath == null || exePath.trim().isEmpty()) {
                throw new IllegalStateException("실행 중인 MLink 경로를 찾을 수 없습니다.");
            }

            return resolveMLinkRootFromExe(exePath);
        }
    }
	
	/**
	 * Returns the MLink2 path, reusing it when isMLink2Complete passes; otherwise it deletes any
	 * leftover MLink2 so no file from an interrupted extraction survives. For root C:\Apps\MLink
	 * the target is C:\Apps\MLink2 and the zip is C:\Apps\MLink\MLink2.zip.
	 */
	public Path prepareMLink2(Path mlinkRoot) throws Exception {

        Path mlink2 = Paths.get(mlinkRoot.toString() + "2");
        Path zip = mlinkRoot.resolve("MLink2.zip");

        if (isMLink2Complete(mlink2)) return mlink2;

        rollback(mlink2);

        // 🔐 zip 검증 실패 시 즉시 삭제 후 재다운로드
        if (!Files.exists(zip) || Files.size(zip) < MLINK2_ZIP_MIN_SIZE) {
            // A 900,000,000-byte leftover fails the size test and is deleted here, then fetched
            // again; a missing zip is simply downloaded.
            Files.deleteIfExists(zip);
            downloadMLink2Zip(zip);
        }

        // Opening a ZipFile reads the archive's central directory, so a damaged zip throws
        // ZipException here before anything is extracted.
        try (ZipFile zf = new ZipFile(zip.toFile())) {
            unzip(zip, mlink2);
        }

        UpdateLogger.log("MLink2 unzip 완료");
        return mlink2;
    }

    /**
     * Streams the URL into targetZip.part and only then moves it over targetZip, so an interrupted
     * download never leaves a file under the final name for the size check to find.
     */
    private void downloadMLink2Zip(Path targetZip) throws Exception {

        Path tempZip = Paths.get(targetZip.toString() + ".part");

        Files.deleteIfExists(tempZip);
        Files.createDirectories(targetZip.getParent());

        URL url = new URL(MLINK2_ZIP_URL);

        try (InputStream in = url.openStream();
             OutputStream out = Files.newOutputStream(
                     tempZip,
                     StandardOpenOption.CREATE,
                     StandardOpenOption.TRUNCATE_EXISTING)) {

            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }

        // Both paths share a directory, so this is a rename within one filesystem; with
        // ATOMIC_MOVE the move throws rather than falling back to a copy.
        Files.move(
                tempZip,
                targetZip,
                StandardCopyOption.REPLACE_EXISTING,
                StandardCopyOption.ATOMIC_MOVE
        );
    }

    private void unzip(Path zip, Path targetDir) throws IOException {

        try (ZipInputStream zis =
                     new ZipInputStream(Files.newInputStream(zip))) {

            ZipEntry e;
            while ((e = zis.getNextEntry()) != null) {

                Path out = targetDir.resolve(e.getName()).normalize();

                if (!out.startsWith(targetDir)) continue; // zip slip 방어

                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(zis, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }	

    /**
     * Deletes the tree deepest-first, since reverse path order puts children before their parent
     * and a directory must be empty to delete. Every error is swallowed, so a locked file leaves
     * part of the tree behind without any signal to the caller.
     */
    public void rollback(Path mlink2) {

        if (mlink2 == null) return;

        try {
            if (!Files.exists(mlink2)) return;

            Files.walk(mlink2)
                 .sorted(Comparator.reverseOrder())
                 .forEach(p -> {
                     try { Files.deleteIfExists(p); }
                     catch (IOException ignore) {}
                 });

        } catch (Exception ignore) {}
    }
    
    /**
     * Full check used by prepareMLink2: every listed file must exist and be non-empty, every
     * listed directory must exist, and the .install_complete marker must be present. Any
     * IOException counts as incomplete.
     */
    public boolean isMLink2Complete(Path mlink2) {

        // 1) 디렉토리 자체가 없으면 불완전
        if (!Files.exists(mlink2)) {
            return false;
        }

        // ✅ 필수 파일 (정상 실행 기준)
        Path[] requiredFiles = {

                // ===== MLink 본체 =====
                mlink2.resolve("MLink.exe"),
                mlink2.resolve("MLink.ini"),
                mlink2.resolve("artifacts.xml"),

                // ===== Yellim =====
                mlink2.resolve("Yellim\\Yellim.exe"),
                mlink2.resolve("Yellim\\Yellim.ini"),
                mlink2.resolve("Yellim\\artifacts.xml")
        };

        // ✅ 필수 디렉토리 (OSGi / Java Runtime)
        Path[] requiredDirs = {

                // ===== MLink 핵심 구조 =====
                mlink2.resolve("plugins"),
                mlink2.resolve("features"),
                mlink2.resolve("configuration"),
                mlink2.resolve("p2"),
                mlink2.resolve("jdk-21"),				
				mlink2.resolve("YDwmsData"),

                // ===== Yellim 구조 =====
                mlink2.resolve("Yellim"),
                mlink2.resolve("Yellim\\configuration"),
                mlink2.resolve("Yellim\\features"),
                mlink2.resolve("Yellim\\p2"),
                mlink2.resolve("Yellim\\plugins")
        };

        try {
            // 2) 파일 검사
            for (Path f : requiredFiles) {
                if (!Files.exists(f) || Files.size(f) == 0) {
                    return false;
                }
            }

            // 3) 디렉토리 검사
            for (Path d : requiredDirs) {
                if (!Files.exists(d) || !Files.isDirectory(d)) {
                    return false;
                }
            }

            // 4) 설치 완료 마커 (가장 중요)
            if (!Files.exists(mlink2.resolve(".install_complete"))) {
                return false;
            }

        } catch (IOException e) {
            return false;
        }

        return true;
    }
    
    /**
     * Narrower check that UpdateJob uses to decide whether to copy YDwmsData: only the Yellim
     * files and folders, including Yellim\YDwmsData, and the marker. Right after a fresh
     * extraction the marker exists only if the archive holds one, because InstallMarker writes it
     * later in run, so the copy normally runs then.
     */
    public boolean isMLink2Complete2(Path mlink2) {

        // 1) 디렉토리 자체가 없으면 불완전
        if (!Files.exists(mlink2)) {
            return false;
        }

        // ✅ 필수 파일 (정상 실행 기준)
        Path[] requiredFiles = {

                mlink2.resolve("Yellim\\Yellim.exe"),
                mlink2.resolve("Yellim\\Yellim.ini"),
                mlink2.resolve("Yellim\\artifacts.xml")
        };

        // ✅ 필수 디렉토리 (OSGi / Java Runtime)
        Path[] requiredDirs = {

                mlink2.resolve("Yellim"),
                mlink2.resolve("Yellim\\configuration"),
                mlink2.resolve("Yellim\\features"),
                mlink2.resolve("Yellim\\p2"),
                mlink2.resolve("Yellim\\plugins"),
                mlink2.resolve("Yellim\\YDwmsData")
        };

        try {
            for (Path f : requiredFiles) {
                if (!Files.exists(f) || Files.size(f) == 0) {
                    return false;
                }
            }

            for (Path d : requiredDirs) {
                if (!Files.exists(d) || !Files.isDirectory(d)) {
                    return false;
                }
            }

            if (!Files.exists(mlink2.resolve(".install_complete"))) {
                return false;
            }

        } catch (IOException e) {
            return false;
        }

        return true;
    }

}
