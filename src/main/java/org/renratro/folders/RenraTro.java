package org.renratro.folders;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class RenraTro
{
	
	/**
	 * Check if directory is present in the following path or not.
	 * 
	 * @param	directory	path of directory which need to check weather it is exist or not.
	 * @return true if file is directory type and exist on provided path, false if otherwise.
	 */
	public static boolean exists(String directory)
	{
		// NOFOLLOW_LINKS makes a symbolic link to a directory report false, because the link
		// itself is checked rather than its target.
		return (Files.exists(Paths.get(directory), LinkOption.NOFOLLOW_LINKS)) &&
				(Files.isDirectory(Paths.get(directory), LinkOption.NOFOLLOW_LINKS));
	}

	/**
	 * Get size of directory in bytes.
	 * 
	 * @param		path		full path to directory
	 * @return		size of directory in bytes.
	 */
	public static long getSize(String path)
	{
		return FileUtils.sizeOfDirectory(new File(path));
	}
	
	/**
	 * Get last modify date of directory
	 * @param		path		full path to file
	 * 
	 * @return		modify date in string format
	 * @throws		IOException
	 */
	public static String getModifyDate(String path) throws IOException
	{
		BasicFileAttributes attrs = Files.readAttributes(Paths.get(path), BasicFileAttributes.class);
		FileTime time = attrs.lastModifiedTime();
		// A new SimpleDateFormat is built on each call because instances are not thread-safe.
		// Formatting uses the default time zone, so the same file time can print differently on
		// another machine.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time.toMillis()));
	}
	
	/**
	 * Get last modify time of directory
	 * @param		path		full path to file
	 * 
	 * @return		modify time in string format
	 * @throws		IOException
	 */
	public static String getModifyTime(String path) throws IOException
	{
		BasicFileAttributes attrs = Files.readAttributes(Paths.get(path), BasicFileAttributes.class);
		FileTime time = attrs.lastModifiedTime();
		return new SimpleDateFormat("HH:mm:ss").format(new Date(time.toMillis()));
	}
	
	/**
	 * Get last modify date and time of directory
	 * @param		path		full path to file
	 * 
	 * @return		modify date and time in string format
	 * @throws		IOException
	 */
	public static String getModifyTimeDate(String path) throws IOException
	{
		// Date and time come from two separate attribute reads. A change between them can pair a
		// date with a time from a different moment.
		return getModifyDate(path) + " " + getModifyTime(path);
	}

	/**
	 * Get last access date of directory
	 * @param		path		full path to file
	 * 
	 * @return		access date in string format
	 * @throws		IOException
	 */
	public static String getAccessDate(String path) throws IOException
	{
		BasicFileAttributes attrs = Files.readAttributes(Paths.get(path), BasicFileAttributes.class);
		FileTime time = attrs.lastAccessTime();
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time.toMillis()));
	}

	/**
	 * Get last access time of directory
	 * @param		path		full path to file
	 * 
	 * @return		access time in string format
	 * @throws		IOException
	 */
	public static String getAccessTime(String path) throws IOException
	{
		BasicFileAttributes attrs = Files.readAttributes(Paths.get(path), BasicFileAttributes.class);
		FileTime time = attrs.lastAccessTime();
		return new SimpleDateFormat("HH:mm:ss").format(new Date(time.toMillis()));
	}
	
	/**
	 * Get last access date and time of directory
	 * @param		path		full path to file
	 * 
	 * @return		access date and time in string format
	 * @throws		IOException
	 */
	public static String getAccessTimeDate(String path) throws IOException
	{
		return getAccessDate(path) + " " + getAccessTime(path);
	}
	
	/**
	 * Get created date of directory
	 * @param		path		full path to file
	 * 
	 * @return		created date in string format
	 * @throws		IOException
	 */
	public static String getCreateDate(String path) throws IOException
	{
		BasicFileAttributes attrs = Files.readAttributes(Paths.get(path), BasicFileAttributes.class);
		FileTime time = attrs.creationTime();
		// Creation time depends on the file system. Where it is not kept, the value returned by
		// the platform is formatted as is.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time.toMillis()));
	}
	
	/**
	 * Get created time of directory
	 * @param		path		full path to file
	 * 
	 * @return		created time in string format
	 * @throws		IOException
	 */
	public static String getCreateTime(String path) throws IOException
	{
		BasicFileAttributes attrs = Files.readAttributes(Paths.get(path), BasicFileAttributes.class);
		FileTime time = attrs.creationTime();
		return new SimpleDateFormat("HH:mm:ss").format(new Date(time.toMillis()));
	}
	
	/**
	 * Get created date and time of directory
	 * @param		path		full path to file
	 * 
	 * @return		created date and time in string format
	 * @throws		IOException
	 */
	public static String getCreateTimeDate(String path) throws IOException
	{
		return getCreateDate(path) + " " + getCreateTime(path);
	}

	/**
	 * Get user name which owns the directory.
	 * 
	 * @param		path		full path to directory
	 * @return		owner of directory
	 * @throws		IOException
	 * @see			UserPrincipal
	 */
	public static String getOwner(String path) throws IOException
	{
		// NOFOLLOW_LINKS reports the owner of a link itself, not of its target.
		return Files.getOwner(Paths.get(path), LinkOption.NOFOLLOW_LINKS).getName();
	}
	
	/**
	 * Get directory name from path.
	 * 
	 * @param		path		full path to directory
	 * @return		directory name
	 */
	public static String getName(String path)
	{
		// The name is taken after the last separator, so a path ending in a separator, like
		// "/a/b/", yields an empty string.
		return FilenameUtils.getName(path);
	}
	
	/**
	 * Get parent path of file.
	 * 
	 * @param		path		full path to file
	 * @return		parent path
	 */
	public static String getParentPath(String path)
	{
		// Resolving against the working directory first gives a relative name like "a" a real
		// parent. A root path has no parent and yields null.
		return new File(path).getAbsoluteFile().getParent();
	}
	
	/**
	 * Get parent name of file.
	 * 
	 * @param		path		full path to file
	 * @return		parent folder name
	 */
	public static String getParentName(String path)
	{
		// Uses the same absolute parent as getParentPath, then keeps only its last name, e.g.
		// "/x/y/z" gives "y".
		return FilenameUtils.getName(new File(path).getAbsoluteFile().getParent());
	}

	/**
	 * Get directory path from full path
	 * 
	 * @param		path	full path to directory
	 * @return		directory path
	 */
	public static String getPath(String path)
	{
		// The result keeps the trailing separator, e.g. "/a/b/c" gives "/a/b/".
		return FilenameUtils.getFullPath(path);
	}
	
	/**
	 * Get if directory path is writable or not
	 * 
	 * @param		path	full path to directory
	 * @return		true if directory is writable otherwise false
	 * @throws		NoSuchFileException if the file could not otherwise be opened 
	 * 				because it does not exists
	 */
	public static boolean canWrite(String path) throws NoSuchFileException
	{
		checkDirectory(path);
		return new File(path).canWrite();
	}
	
	/**
	 * Get if directory path is readable or not
	 * 
	 * @param		path	full path to directory
	 * @return		true if directory is readable otherwise false
	 * @throws		NoSuchFileException if the file could not otherwise be opened 
	 * 				because it does not exists
	 */
	public static boolean canRead(String path) throws NoSuchFileException
	{
		checkDirectory(path);
		return new File(path).canRead();
	}
	
	/**
	 * Get if directory path is executable or not
	 * 
	 * @param		path	full path to directory
	 * @return		true if directory is executable otherwise false
	 * @throws		NoSuchFileException if the file could not otherwise be opened 
	 * 				because it does not exists
	 */
	public static boolean canExecute(String path) throws NoSuchFileException
	{
		checkDirectory(path);
		return new File(path).canExecute();
	}
	
	/**
	 * Get permission number of directory CHMOD
	 * Where,
	 * 		read = r = 4
	 * 		write = w = 2
	 * 		execute = x = 1
	 * So, read, write & execute = r + w + x = 4 + 2 + 1 = 7
	 * similarly, only read and execute = r + x = 4 + 1 = 5
	 * Thus, permission can be these numbers: 0,1,2,3,4,5,6,7.
	 * 
	 * @param		path	full path to directory.
	 * @return		permission number of directory
	 * @throws		NoSuchFileException if the file could not otherwise be opened 
	 * 				because it does not exists
	 */
	public static int getPermissionNumber(String path) throws NoSuchFileException
	{
		checkDirectory(path);
		// Bits are summed independently, so the check order does not change the result, e.g.
		// readable and executable give 4 + 1 = 5.
		int permissionNumber = 0;
		File file = new File(path);
		
		if (file.canWrite())
		{
			permissionNumber += 2;
		}
		
		if (file.canRead())
		{
			permissionNumber += 4;
		}
		
		if (file.canExecute())
		{
			permissionNumber += 1;
		}
		
		return permissionNumber;
	}
	
	/**
	 * Get permission string of file like the one you see in UNIX/linux terminal
	 * For example, if the given directory only readable and executable is just that
	 * Then the permission return string would be: r-x.
	 * 
	 * If the given directory only writable then the permission return will be: -w-.
	 * 
	 * If the given directory only readable then the permission return will be: r--.
	 * 
	 * If the given directory has no permission at all then the permission return will be: ---
	 * 
	 * This function analyze the directory with three main properties
	 * Where readable = r 
	 * writable = w
	 * & executable = x
	 * then does the following:
	 * if only readable then return: r-- 
	 * if only writable then return: -w-
	 * if only executable then return: --x
	 * if only read & write then return: rw-
	 * if only read & execute then return: r-x
	 * if only write & execute then return: -wx
	 * if read, write & execute then return: rwx
	 * if not any permission then return: ---
	 * 
	 * @param		path	full path to directory
	 * @return		permission string
	 * @throws		NoSuchFileException if the file could not otherwise be opened 
	 * 				because it does not exists
	 */
	public static String getPermission(String path) throws NoSuchFileException
	{
		checkDirectory(path);
		// The characters are always appended in r, w, x order, so the result is always three
		// characters long.
		StringBuilder permission = new StringBuilder();
		File file = new File(path);
		
		if (file.canRead())
		{
			permission.append("r");
		}
		
		else
		{
			permission.append("-");
		}
		
		if (file.canWrite())
		{
			permission.append("w");
		}
		else
		{
			permission.append("-");
		}
		
		if (file.canExecute())
		{
			permission.append("x");
		}
		
		else
		{
			permission.append("-");
		}
		
		return permission.toString();
	}
	
	/**
	 * Get if directory is hidden or not.
	 * 
	 * @param		path	full path to directory.
	 * 
	 * @return		true if directory is hidden, false if not hidden.
	 * 
	 * @throws		IOException			If an I/O error occurred checking if file is hidden
	 */
	public static boolean isHidden(String path) throws IOException
	{
		return Files.isHidden(Paths.get(path));
	}
	
	/**
	 * Check if directory is empty.
	 * 
	 * @param		directory		path of directory which need to be checked.
	 * @param		showHidden		whether to count the hidden files & folders or not.
	 * 
	 * @return		true if directory has no items, false otherwise.
	 * 
	 * @throws		DirectoryIteratorException	In case of any error.
	 * @throws		NotDirectoryException		If a file to be opened is not a directory.
	 * @throws		IOException					As thrown by newDirectoryStream(path).
	 * @see			InvalidPathException
	 * @see			NoSuchFileException
	 */
	public static boolean isEmpty(String directory, boolean showHidden) throws IOException
	{
		int countItems = 0;
		// The stream is opened once, and its iterator may be taken only once per stream.
		DirectoryStream<Path> stream = Files.newDirectoryStream(Paths.get(directory));
		
		if (showHidden)
		{
			// With hidden entries counted, any first entry proves the directory is not empty, so
			// no further reading is needed.
			boolean empty = !stream.iterator().hasNext();
			stream.close();
			return empty;
		}
		
		else
		{
			for (Path pth : stream)
			{
				// Files.exists follows links, so a broken symbolic link does not count as an item.
				if (Files.exists(pth) && (!Files.isHidden(pth)))
				{
					countItems++;
				}
			}
		}
		stream.close();
		return countItems == 0;
	}
	
	/**
	 * Count items in directory.
	 * Items = files + folders.
	 * 
	 * @param		directory		path of directory which items need to be counted.
	 * @param		showHidden		whether to ignore the hidden files & folders or not.
	 * 
	 * @return		number of items in directory.
	 * 
	 * @throws		DirectoryIteratorException	In case of any error.
	 * @throws		NotDirectoryException		If a file to be opened is not a directory.
	 * @throws		IOException					As thrown by newDirectoryStream(path).
	 * @see			InvalidPathException
	 * @see			NoSuchFileException
	 */
	public static int countItems(String directory, boolean showHidden) throws IOException
	{
		// Entries that are neither regular files nor directories, such as broken links, appear in
		// neither count. So this total can be lower than the raw entry count.
		return countFiles(directory, showHidden) + countDirectories(directory, showHidden);
	}
	
	/**
	 * Count files in directory.
	 * 
	 * @param		directory		the directory which the number of files need to be counted.
	 * @param		showHidden		weather to show hidden files & folders or not.
	 * @return		number of files in directory.
	 * @throws		IOException Occurs when one item in directory or the file itself is in hidden & the only option to see that the file is hidden or not is to call that hidden booleon in try catch or declaring throws IOException
	 */
	public static int countFiles(String directory, boolean showHidden) throws IOException
	{
		int count = 0;
		// Each entry's type is read again per call. A file that vanishes mid-iteration fails
		// Files.exists and is simply not counted.
		DirectoryStream<Path> directoryStream = Files.newDirectoryStream(Paths.get(directory));
		
		for (Path pth : directoryStream)
		{
			if (Files.exists(pth))
			{
				// Without NOFOLLOW_LINKS, a symbolic link to a regular file counts as a file.
				if (Files.isRegularFile(pth))
				{
					if (showHidden)
					{
						count += 1;
					}
					
					else
					{
						if (!Files.isHidden(pth))
						{
							count += 1;
						}
					}
				}
			}
		}
		directoryStream.close();
		return count;
	}
	
	/**
	 * Count directories in directory.
	 * 
	 * @param		directory		the directory which the number of directories need to be counted.
	 * @param		showHidden		weather to show hidden files & folders or not.
	 * 
	 * @return		number of directories in directory.
	 */
	public static int countDirectories(String directory, boolean showHidden) throws IOException
	{
		int count = 0;
		DirectoryStream<Path> directoryStream = Files.newDirectoryStream(Paths.get(directory));
		
		for (Path pth : directoryStream)
		{
			if (Files.exists(pth))
			{
				// Without NOFOLLOW_LINKS, a symbolic link to a directory counts as a directory.
				if (Files.isDirectory(pth))
				{
					if (showHidden)
					{
						count += 1;
					}
					else
					{
						if (!Files.isHidden(pth))
						{
							count += 1;
						}
					}
				}
			}
		}
		directoryStream.close();
		return count;
	}
	
	/**
	 * Count sub items in directory. sub items are files & folders which lays in sub folders.
	 * 
	 * @param		directory		the directory which the number of files need to be counted.
	 * @param		showHidden		weather to show hidden files & folders or not.
	 * @param		skipDeniedAccess if the tree walk is deeper than the accessible permission for some folders or even just one item then this will throw an exception but if it's set to true then it will not.
	 * @return		number of sub items in directory.
	 * @throws		IOException Occurs when one item in directory or the file itself is in hidden & the only option to see that the file is hidden or not is to call that hidden booleon in try catch or declaring throws IOException
	 */
	public static long countSubItems(String directory, boolean showHidden, boolean skipDeniedAccess) throws IOException
	{
		return countSubFiles(directory, showHidden, skipDeniedAccess) + countSubDirectories(directory, showHidden, skipDeniedAccess);
	}
	
	/**
	 * Count sub files in directory. sub files are files which lays in sub folders.
	 * 
	 * @param		directory		the directory which the number of files need to be counted.
	 * @param		showHidden		weather to show hidden files & folders or not.
	 * @param		skipDeniedAccess if the tree walk is deeper than the accessible permission for some folders or even just one item then this will throw an exception but if it's set to true then it will not.
	 * @return		number of sub files in directory.
	 * @throws		IOException Occurs when one item in directory or the file itself is in hidden & the only option to see that the file is hidden or not is to call that hidden booleon in try catch or declaring throws IOException
	 */
	public static long countSubFiles(String directory, boolean showHidden, boolean skipDeniedAccess) throws IOException
	{
		return getSubFiles(directory, showHidden, skipDeniedAccess).size();
	}
	
	/**
	 * Count sub directories in directory. sub files are folders which lays in sub folders.
	 * 
	 * @param		directory		the directory which the number of directories need to be counted.
	 * @param		showHidden		weather to show hidden files & folders or not.
	 * @param		skipDeniedAccess if the tree walk is deeper than the accessible permission for some folders or even just one item then this will throw an exception but if it's set to true then it will not.
	 * @return		number of sub directories in directory.
	 * @throws		IOException Occurs when one item in directory or the file itself is in hidden & the only option to see that the file is hidden or not is to call that hidden booleon in try catch or declaring throws IOException
	 */
	public static long countSubDirectories(String directory, boolean showHidden, boolean skipDeniedAccess) throws IOException
	{
		return getSubDirectories(directory, showHidden, skipDeniedAccess).size();
	}
	
	/**
	 * Get list of items in directory.
	 * 
	 * @param		directory		path to directory object.
	 * @param		showHidden		weather to show hidden files & folders or not.
	 * @return		list of items in directory.
	 * 
	 * @throws		IOException	If an I/O error occurs	 
	 */
	public static List<File> getItems(String directory, boolean showHidden) throws IOException
	{
		// Files come first, then directories. Each group keeps the order the directory listing
		// returned.
		List<File> items = new ArrayList<File>();
		items.addAll(getFiles(directory, showHidden));
		items.addAll(getDirectories(directory, showHidden));
		return items;
	}
	
	/**
	 * Get list of files in directory.
	 * 
	 * @param		directory		path to directory object.
	 * @param		showHidden		weather to show hidden files & folders or not.
	 * @return		list of files in directory.
	 * @throws		IOException	If an I/O error occurs
	 */
	public static List<File> getFiles(String directory, boolean showHidden) throws IOException
	{
		List<File> files = new ArrayList<File>();
		// Files.list returns a stream bound to an open directory handle, which the close below
		// releases.
		Stream<Path> stream = Files.list(Paths.get(directory));
		Iterator<Path> it = stream.iterator();
		Path file;
		
		while (it.hasNext())
		{
			file = it.next();
			
			if (Files.exists(file))
			{
				// Links are followed here, so a link to a regular file is returned as a file.
				if (Files.isRegularFile(file))
				{
					if (showHidden)
					{
						files.add(file.toFile());
					}
					
					else
					{
						if (!Files.isHidden(file))
						{
							files.add(file.toFile());
						}
					}
				}
			}
		}
		stream.close();
		return files;
	}
	
	/**
	 * Get list of directories in directory.
	 * 
	 * @param		directory		path to directory object.
	 * @param		showHidden		weather to show hidden files & folders or not.
	 * @return		list of directories in directory.
	 * @throws		IOException	If an I/O error occurs
	 */
	public static List<File> getDirectories(String directory, boolean showHidden) throws IOException
	{
		List<File> directories = new ArrayList<File>();
		Stream<Path> stream = Files.list(Paths.get(directory));
		Iterator<Path> it = stream.iterator();
		Path file;
		
		while (it.hasNext())
		{
			file = it.next();
			
			if (Files.exists(file))
			{
				// Links are followed here, so a link to a directory is returned as a directory.
				if (Files.isDirectory(file))
				{
					if (showHidden)
					{
						directories.add(file.toFile());
					}
					else
					{
						if (!Files.isHidden(file))
						{
							directories.add(file.toFile());
						}
					}
				}
			}
		}
		stream.close();
		return directories;
	}
	
	/**
	 * Get list of sub items in directory. Sub items means the one which located in sub directories.
	 * 
	 * @param		directory		path to directory object.
	 * @param		showHidden		weather to show hidden files & folders or not.
	 * @param		skipReadFailed skip if reading item throws exception or not.
	 * @return		list of sub items in directory.
	 * @throws		IOException If an I/O error occurs
	 */
	public static List<File> getSubItems(String directory, boolean showHidden, boolean skipReadFailed) throws IOException
	{
		List<File> subItems = new ArrayList<File>();
		
		// An empty option set means symbolic links are not followed, and the maximum depth lets
		// the walk reach every level below the starting directory.
		Files.walkFileTree(Paths.get(directory), new HashSet<FileVisitOption>(), Integer.MAX_VALUE, new SimpleFileVisitor<Path>()
		{
			@Override
			public FileVisitResult visitFile(Path file, BasicFileAttributes attrs)
			{
				if (skipReadFailed)
				{
					if (!Files.isDirectory(file, LinkOption.NOFOLLOW_LINKS))
					{
						if (file.toFile().canRead())
						{
							subItems.add(file.toFile());
						}
					}
				}
				
				else
				{
					if (!Files.isDirectory(file, LinkOption.NOFOLLOW_LINKS))
					{
						subItems.add(file.toFile());
					}
				}
		        return FileVisitResult.CONTINUE;
			}
		    
			// Returning a result here instead of rethrowing means an unreadable entry does not
			// abort the whole walk. For this callback, SKIP_SUBTREE acts the same as CONTINUE.
			@Override
			public FileVisitResult visitFileFailed(Path file, IOException e)
			{
				if (skipReadFailed)
				{
					if (!Files.isDirectory(file, LinkOption.NOFOLLOW_LINKS))
					{
						if (file.toFile().canRead())
						{
							subItems.add(file.toFile());
						}
					}
				}
				
				else
				{
					if (!Files.isDirectory(file, LinkOption.NOFOLLOW_LINKS))
					{
						subItems.add(file.toFile());
					}
				}
				
		        return FileVisitResult.SKIP_SUBTREE;
		    }
			
			@Override
		    public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs)
			{
				if (skipReadFailed)
				{
					if (Files.isDirectory(dir, LinkOption.NOFOLLOW_LINKS))
					{
						if (dir.toFile().canRead())
						{
							subItems.add(dir.toFile());
						}
					}
				}
				
				else
				{
					if (Files.isDirectory(dir, LinkOption.NOFOLLOW_LINKS))
					{
						subItems.add(dir.toFile());
					}
				}
		        return FileVisitResult.CONTINUE;
		    }
		});
		// File equality compares path strings, so this removes the starting path only when a
		// walked entry carries exactly the same string.
		subItems.remove(new File(directory));
		
		// After a removal the next element shifts into slot i, so i is stepped back to examine
		// that slot again.
		for (int i = 0; i < subItems.size(); i++)
		{
			if (!showHidden)
			{
				if (Files.isHidden(subItems.get(i).toPath()))
				{
					// Files.isHidden may throw IOException here, which ends the method even though
					// the walk itself tolerated failures.
					subItems.remove(i);
					i--;
				}
			}
		}
		return subItems;
	}
	
	/**
	 * Get list of sub files in directory. Sub files means the one which located in sub directories.
	 * 
	 * @param		directory		path to directory object.
	 * @param		showHidden		weather to show hidden files & folders or not.
	 * @param		skipReadFailed skip if reading item throws exception or not.
	 * @return		list of sub files in directory.
	 * @throws		IOException If an I/O error occurs
	 */
	public static List<File> getSubFiles(String directory, boolean showHidden, boolean skipReadFailed) throws IOException
	{
		// Files.walk does not follow symbolic links, and its stream stops on the first I/O error,
		// so with skipReadFailed the entries come from the walk of getSubItems, which skips them.
		// The stream is closed even when the walk fails, so no directory handle is left open.
		List<File> subFiles;
		try (Stream<Path> stream = skipReadFailed ? getSubItems(directory, true, true).stream().map(File::toPath) : Files.walk(Paths.get(directory)))
		{
			subFiles = new ArrayList<File>(stream
											.filter(Files::isRegularFile)
											.map(Path::toFile)
											.toList());
		}
		// The walk yields only regular files, so the starting path matters here only when it is a
		// regular file itself.
		subFiles.remove(new File(directory));
 
		// Every entry is already a regular file from the walk. The loop only drops hidden ones
		// when showHidden is false.
		for (int i = 0; i < subFiles.size(); i++)
		{
			Path file = subFiles.get(i).toPath();
			
			if (Files.exists(file))
			{
				if (Files.isRegularFile(file))
				{
					if (!showHidden)
					{
						if (Files.isHidden(file))
						{
							subFiles.remove(i);
							// Stepping i back keeps the element that shifted into slot i from
							// being skipped.
							i--;
						}
					}
				}
			}
		}
		return subFiles;
	}
	
	/**
	 * Get list of sub directories in directory. Sub directory means the one which located in sub directories.
	 * 
	 * @param		directory		path to directory object.
	 * @param		showHidden		weather to show hidden files & folders or not.
	 * @param		skipReadFailed skip if reading item throws exception or not.
	 * @return		list of sub directories in directory.
	 * @throws		IOException If an I/O error occurs
	 */
	public static List<File> getSubDirectories(String directory, boolean showHidden, boolean skipReadFailed) throws IOException
	{
		List<File> subDirectories = new ArrayList<File>();
		
		// Same walk settings as getSubItems: links are not followed, depth is unlimited, and
		// failed entries are handled without stopping the walk.
		Files.walkFileTree(Paths.get(directory), new HashSet<FileVisitOption>(), Integer.MAX_VALUE, new SimpleFileVisitor<Path>()
		{
			@Override
			public FileVisitResult visitFile(Path file, BasicFileAttributes attrs)
			{
				if (skipReadFailed)
				{
					if (Files.isDirectory(file, LinkOption.NOFOLLOW_LINKS))
					{
						if (file.toFile().canRead())
						{
							subDirectories.add(file.toFile());
						}
					}
				}
				
				else
				{
					if (Files.isDirectory(file, LinkOption.NOFOLLOW_LINKS))
					{
						subDirectories.add(file.toFile());
					}
				}
		        return FileVisitResult.CONTINUE;
			}
		    
			// A directory that cannot be opened lands here rather than in preVisitDirectory. It
			// can still be recorded, and the walk goes on with its siblings.
			@Override
			public FileVisitResult visitFileFailed(Path file, IOException e)
			{
				if (skipReadFailed)
				{
					if (Files.isDirectory(file, LinkOption.NOFOLLOW_LINKS))
					{
						if (file.toFile().canRead())
						{
							subDirectories.add(file.toFile());
						}
					}
				}
				
				else
				{
					if (Files.isDirectory(file, LinkOption.NOFOLLOW_LINKS))
					{
						subDirectories.add(file.toFile());
					}
				}
				
		        return FileVisitResult.SKIP_SUBTREE;
		    }
			
			// Called once for each directory before its contents are visited, including the
			// starting directory, which is removed after the walk.
			@Override
		    public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs)
			{
				if (skipReadFailed)
				{
					if (Files.isDirectory(dir, LinkOption.NOFOLLOW_LINKS))
					{
						if (dir.toFile().canRead())
						{
							subDirectories.add(dir.toFile());
						}
					}
				}
				
				else
				{
					if (Files.isDirectory(dir, LinkOption.NOFOLLOW_LINKS))
					{
						subDirectories.add(dir.toFile());
					}
				}
		        return FileVisitResult.CONTINUE;
		    }
		});
		// The starting directory was collected by preVisitDirectory. Removing it leaves only
		// directories below it.
		subDirectories.remove(new File(directory));
		
		// Hidden filtering runs after the walk, so hidden directories were still descended into.
		// Their visible children can remain in the list.
		for (int i = 0; i < subDirectories.size(); i++)
		{
			if (!showHidden)
			{
				if (Files.isHidden(subDirectories.get(i).toPath()))
				{
					// Stepping i back keeps the element that shifted into slot i from being
					// skipped.
					subDirectories.remove(i);
					i--;
				}
			}
		}
		return subDirectories;
	}
	
	/**
	 * Get information of directory likes path, size, hidden.
	 * 
	 * @param		directory		full path to directory
	 * @param		showHiddenIncluded		if true then hidden items are included in results, if false then theu will not included.
	 * @param		skipPermissionDenied	skip items which cannot be read.
	 * @return		information of directory
	 * @throws		IOException
	 */
	public static String getInformation(String directory, boolean showHiddenIncluded, boolean skipPermissionDenied) throws IOException
	{
		// Each count below does its own directory read or tree walk, so the figures are taken at
		// slightly different moments and are not guaranteed to agree.
		StringBuilder sb = new StringBuilder();
		
		sb.append("[Path]             ").append(directory).append("\n");
		// The size is the sum of file lengths across the tree, not the space the directory entry
		// itself uses.
		sb.append("[Size]             ").append(getSize(directory)).append("\n");
		sb.append("[Hidden]           ").append(isHidden(directory)).append("\n");
		sb.append("--------------------------------------").append("\n");
		sb.append("[Modify date]      ").append(getModifyDate(directory)).append("\n");
		sb.append("[Modify time]      ").append(getModifyTime(directory)).append("\n");
		sb.append("[Create date]      ").append(getCreateDate(directory)).append("\n");
		sb.append("[Create time]      ").append(getCreateTime(directory)).append("\n");
		sb.append("[Access time]      ").append(getAccessTime(directory)).append("\n");
		sb.append("[Access date]      ").append(getAccessDate(directory)).append("\n");
		sb.append("--------------------------------------").append("\n");
		sb.append("[Items]            ").append(countItems(directory, showHiddenIncluded)).append("\n");
		sb.append("[Files]            ").append(countFiles(directory, showHiddenIncluded)).append("\n");
		sb.append("[Directories]      ").append(countDirectories(directory, showHiddenIncluded)).append("\n");
		sb.append("--------------------------------------").append("\n");
		// The sub item, sub file and sub directory lines each walk the tree again, so a deep tree
		// is walked several times for one report.
		sb.append("[Sub items]        ").append(countSubItems(directory, showHiddenIncluded, skipPermissionDenied)).append("\n");
		sb.append("[Sub files]        ").append(countSubFiles(directory, showHiddenIncluded, skipPermissionDenied)).append("\n");
		sb.append("[Sub directories]  ").append(countSubDirectories(directory, showHiddenIncluded, skipPermissionDenied)).append("\n");
		
		return sb.toString();
	}

	/**
	 * Check if directory exists otherwise it will throw an exception.
	 * 
	 * @param		directory		directory path which need to check
	 * @throws		NoSuchFileException If directory are not exists in the supplied path.
	 */
	private static void checkDirectory(String directory) throws NoSuchFileException
	{
		// NOFOLLOW_LINKS means a symbolic link pointing at a directory also fails this check and
		// throws.
		if (!Files.isDirectory(Paths.get(directory), LinkOption.NOFOLLOW_LINKS))
		{
			throw new NoSuchFileException("No such directory exist in the path.");
		}
	}
}
