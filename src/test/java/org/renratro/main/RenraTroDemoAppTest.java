/*
 * Checks that the demo entry point prints exactly one repository line, ending in the platform line
 * separator, by capturing standard output.
 */
package org.renratro.main;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class RenraTroDemoAppTest
{
	@Test
	public void printsTheRepositoryLine()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try
		{
			RenraTroDemoApp.main(new String[0]);
		}
		finally
		{
			// Restored in finally so that a failing main does not leave later tests writing into
			// the buffer.
			System.setOut(out);
		}
		assertEquals("Github repository: https://github.com/example-user/RenraTro" + System.lineSeparator(), buffer.toString());
	}
}
