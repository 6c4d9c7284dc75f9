/*
 * Tests the static folder queries of RenraTro against a small tree that is rebuilt in a fresh
 * temporary folder before each test, so no test sees another's changes. Each test passes a path as
 * a string and compares the result with what it can work out from the tree: byte sums, entry
 * counts, sets of listed File objects, formatted local times and the text report. The counting
 * tests also compare the number of open file descriptors before and after the calls. A listing
 * that left its directory stream open would show up as a changed count.
 */
package org.renratro.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.management.UnixOperatingSystemMXBean;

public class RenraTroTest
{
	/**
	 * JUnit creates this folder before each test and deletes it afterwards, so every test starts
	 * from the tree built in buildTree.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Root of the tree; sub and hiddenDir are its two child folders, and the second is hidden by
	 * its leading dot.
	 */
	private Path root;
	private Path sub;
	private Path hiddenDir;

	/**
	 * Builds root/{a.txt, .h, sub/b.txt, .hd/c.txt}, holding 3 + 2 + 4 + 5 bytes.
	 */
	@Before
	public void buildTree() throws Exception
	{
		root = temp.newFolder("root").toPath();
		sub = Files.createDirectory(root.resolve("sub"));
		hiddenDir = Files.createDirectory(root.resolve(".hd"));
		Files.writeString(root.resolve("a.txt"), "abc");
		Files.writeString(root.resolve(".h"), "hh");
		Files.writeString(sub.resolve("b.txt"), "bbbb");
		Files.writeString(hiddenDir.resolve("c.txt"), "ccccc");
	}

	/**
	 * Turns paths into a set of File so that listings can be compared without depending on their
	 * order.
	 */
	private static Set<File> files(Path... paths)
	{
		Set<File> set = new HashSet<File>();
		for (Path path : paths)
		{
			set.add(path.toFile());
		}
		return set;
	}

	/**
	 * Reads the open descriptor count through the Unix form of the operating system bean; the cast
	 * throws on a JVM whose bean is not of that type, so these checks need a Unix-like platform.
	 */
	private static long openFiles()
	{
		return ((UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getOpenFileDescriptorCount();
	}

	@Test
	public void existsOnlyForRealDirectories() throws Exception
	{
		// A symbolic link to a real folder is still expected to count as not existing, so exists
		// must not follow links.
		Path link = Files.createSymbolicLink(root.resolve("link"), sub);
		assertTrue(RenraTro.exists(root.toString()));
		assertFalse(RenraTro.exists(root.resolve("a.txt").toString()));
		assertFalse(RenraTro.exists(root.resolve("missing").toString()));
		assertFalse(RenraTro.exists(link.toString()));
	}

	@Test
	public void sizeIsAllFilesInTheTree()
	{
		// 3 + 2 + 4 + 5 = 14: hidden files and files in subfolders all count toward the size.
		assertEquals(14, RenraTro.getSize(root.toString()));
	}

	@Test
	public void datesAndTimesInLocalTime() throws Exception
	{
		LocalDateTime modify = LocalDateTime.of(2020, 1, 2, 3, 4, 5);
		LocalDateTime access = LocalDateTime.of(2021, 6, 7, 8, 9, 10);
		// Both times are built in the system zone, so the strings read back match whatever zone
		// the test runs in.
		FileTime modifyTime = FileTime.from(modify.atZone(ZoneId.systemDefault()).toInstant());
		FileTime accessTime = FileTime.from(access.atZone(ZoneId.systemDefault()).toInstant());
		// setTimes takes the modify, access and create times in that order; the platform may
		// ignore the create time.
		Files.getFileAttributeView(sub, BasicFileAttributeView.class).setTimes(modifyTime, accessTime, modifyTime);
		String path = sub.toString();

		assertEquals("2020-01-02", RenraTro.getModifyDate(path));
		assertEquals("03:04:05", RenraTro.getModifyTime(path));
		assertEquals("2020-01-02 03:04:05", RenraTro.getModifyTimeDate(path));
		assertEquals("2021-06-07", RenraTro.getAccessDate(path));
		assertEquals("08:09:10", RenraTro.getAccessTime(path));
		assertEquals("2021-06-07 08:09:10", RenraTro.getAccessTimeDate(path));
		// Not every platform lets the creation time be set, so it is read back as the system keeps it.
		FileTime createTime = Files.readAttributes(sub, BasicFileAttributes.class).creationTime();
		// created has the form yyyy-MM-dd HH:mm:ss, so its first 10 characters are the date and
		// the time starts at index 11.
		String created = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault()).format(createTime.toInstant());
		assertEquals(created.substring(0, 10), RenraTro.getCreateDate(path));
		assertEquals(created.substring(11), RenraTro.getCreateTime(path));
		assertEquals(created, RenraTro.getCreateTimeDate(path));
	}

	@Test
	public void ownerIsTheRunningUser() throws Exception
	{
		assertEquals(System.getProperty("user.name"), RenraTro.getOwner(root.toString()));
	}

	@Test
	public void namesAndPaths()
	{
		String path = sub.toString();
		assertEquals("sub", RenraTro.getName(path));
		assertEquals(root.toString(), RenraTro.getParentPath(path));
		assertEquals("root", RenraTro.getParentName(path));
		// getPath is expected to end with the separator, unlike getParentPath.
		assertEquals(root.toString() + File.separator, RenraTro.getPath(path));
	}

	@Test
	public void permissionsOfAFolderAndOfAMissingPath() throws Exception
	{
		String path = root.toString();
		assertTrue(RenraTro.canRead(path));
		assertTrue(RenraTro.canWrite(path));
		assertTrue(RenraTro.canExecute(path));
		// rwx gives 4 + 2 + 1 = 7; the check relies on the running user owning the temporary
		// folder.
		assertEquals(7, RenraTro.getPermissionNumber(path));
		assertEquals("rwx", RenraTro.getPermission(path));

		String missing = root.resolve("missing").toString();
		// A missing path must raise NoSuchFileException rather than return false or 0.
		assertThrows(NoSuchFileException.class, () -> RenraTro.canRead(missing));
		assertThrows(NoSuchFileException.class, () -> RenraTro.canWrite(missing));
		assertThrows(NoSuchFileException.class, () -> RenraTro.canExecute(missing));
		assertThrows(NoSuchFileException.class, () -> RenraTro.getPermissionNumber(missing));
		assertThrows(NoSuchFileException.class, () -> RenraTro.getPermission(missing));
	}

	@Test
	public void hiddenByLeadingDot() throws Exception
	{
		assertTrue(RenraTro.isHidden(hiddenDir.toString()));
		assertFalse(RenraTro.isHidden(sub.toString()));
	}

	@Test
	public void emptyCountsHiddenEntriesOnlyWhenAsked() throws Exception
	{
		// Taken first, so a directory stream left open by isEmpty would show as a higher count at
		// the end.
		long open = openFiles();
		assertTrue(RenraTro.isEmpty(temp.newFolder("empty").toString(), true));
		Path onlyHidden = temp.newFolder("onlyHidden").toPath();
		Files.createFile(onlyHidden.resolve(".x"));
		// The only entry is .x, so the folder counts as empty only when hidden entries are left
		// out.
		assertFalse(RenraTro.isEmpty(onlyHidden.toString(), true));
		assertTrue(RenraTro.isEmpty(onlyHidden.toString(), false));
		assertEquals(open, openFiles());
	}

	@Test
	public void countDirectItems() throws Exception
	{
		String path = root.toString();
		long open = openFiles();
		// root holds a.txt, .h, sub and .hd: 4 entries in all, or 2 when the dot entries are left
		// out.
		assertEquals(4, RenraTro.countItems(path, true));
		assertEquals(2, RenraTro.countItems(path, false));
		assertEquals(2, RenraTro.countFiles(path, true));
		assertEquals(1, RenraTro.countFiles(path, false));
		assertEquals(2, RenraTro.countDirectories(path, true));
		assertEquals(1, RenraTro.countDirectories(path, false));
		assertEquals(open, openFiles());
	}

	@Test
	public void countThroughTheTree() throws Exception
	{
		String path = root.toString();
		// With hidden entries included, the tree holds four files (a.txt, .h, b.txt, c.txt) and
		// two folders, six items in all.
		assertEquals(4, RenraTro.countSubFiles(path, true, true));
		assertEquals(2, RenraTro.countSubDirectories(path, true, true));
		assertEquals(6, RenraTro.countSubItems(path, true, true));
	}

	@Test
	public void listDirectItemsFilesFirst() throws Exception
	{
		String path = root.toString();
		// Only a.txt and sub are visible, and the list order is fixed with the file before the
		// folder.
		assertEquals(List.of(root.resolve("a.txt").toFile(), sub.toFile()), RenraTro.getItems(path, false));
		assertEquals(files(root.resolve("a.txt"), root.resolve(".h")), new HashSet<File>(RenraTro.getFiles(path, true)));
		assertEquals(files(sub, hiddenDir), new HashSet<File>(RenraTro.getDirectories(path, true)));
	}

	@Test
	public void listThroughTheTree() throws Exception
	{
		String path = root.toString();
		Path a = root.resolve("a.txt");
		Path b = sub.resolve("b.txt");
		Path c = hiddenDir.resolve("c.txt");
		Set<File> all = files(a, root.resolve(".h"), b, c);
		// With hidden entries included, every file and both folders are listed.
		assertEquals(files(a, root.resolve(".h"), b, c, sub, hiddenDir), new HashSet<File>(RenraTro.getSubItems(path, true, false)));
		// Hidden entries are left out by their own name: c.txt inside .hd stays.
		assertEquals(files(a, b, c, sub), new HashSet<File>(RenraTro.getSubItems(path, false, true)));
		assertEquals(all, new HashSet<File>(RenraTro.getSubFiles(path, true, false)));
		assertEquals(files(a, b, c), new HashSet<File>(RenraTro.getSubFiles(path, false, true)));
		assertEquals(files(sub, hiddenDir), new HashSet<File>(RenraTro.getSubDirectories(path, true, false)));
		// .hd is hidden and so left out, yet its content c.txt was kept in the file listings
		// above.
		assertEquals(files(sub), new HashSet<File>(RenraTro.getSubDirectories(path, false, true)));
	}

	@Test
	public void informationReport() throws Exception
	{
		FileTime time = FileTime.from(LocalDateTime.of(2020, 1, 2, 3, 4, 5).atZone(ZoneId.systemDefault()).toInstant());
		// Only the modify time is pinned; the create and access values depend on the system.
		Files.setLastModifiedTime(root, time);
		// The regex replaces the value on every Create or Access line with a star, so the
		// comparison does not depend on those times.
		String report = RenraTro.getInformation(root.toString(), false, true)
				.replaceAll("(?m)^(\\[(Create|Access) \\w+\\] +)[0-9:-]+$", "$1*");
		String line = "--------------------------------------\n";
		// Labels are padded to column 20. Size stays 14 because hidden bytes are counted, while
		// the sub counts leave hidden entries out: 3 files (a.txt, b.txt, c.txt) and 1 folder make
		// 4 items.
		assertEquals("[Path]             " + root + "\n"
				+ "[Size]             14\n"
				+ "[Hidden]           false\n" + line
				+ "[Modify date]      2020-01-02\n"
				+ "[Modify time]      03:04:05\n"
				+ "[Create date]      *\n"
				+ "[Create time]      *\n"
				+ "[Access time]      *\n"
				+ "[Access date]      *\n" + line
				+ "[Items]            2\n"
				+ "[Files]            1\n"
				+ "[Directories]      1\n" + line
				+ "[Sub items]        4\n"
				+ "[Sub files]        3\n"
				+ "[Sub directories]  1\n", report);
	}
}
