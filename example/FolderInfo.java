import org.renratro.folders.RenraTro;

public class FolderInfo
{
	/**
	 * Prints the report of the folder given as the first argument, hidden items left out.
	 */
	public static void main(String[] args) throws Exception
	{
		// Needs one argument; without it args[0] throws before anything is printed.
		System.out.print(RenraTro.getInformation(args[0], false, true));
	}
}
