/*
 * Tests the conversion from the sample workbook to the pipe-separated record file, and how the
 * hourly scheduler handles the incoming folder. Each test starts with a fresh copy of the sample
 * workbook in the working directory, no record file there and an empty incoming folder, which is
 * emptied again after each test. The scheduler tests run the scheduler on a thread of their own
 * and stop it once it sleeps.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/*
 * Runs in target/run (see pom.xml), where the stages write their files.
 * The scheduler tests use the program's own incoming folder and empty it.
 */
public class FaqJobsTest {

	private static final File INCOMING = new File("/opt/app/endeca/app/CRICKET/data/incoming");
	private static final File RECORDS = new File("Faq_active.txt");

	@Before
	public void setUp() throws Exception {
		// REPLACE_EXISTING lets each test overwrite the workbook copy left by the test before it.
		Files.copy(new File(System.getProperty("basedir"), "sample/faq_active-Excel.xls").toPath(),
				new File("faq_active-Excel.xls").toPath(), StandardCopyOption.REPLACE_EXISTING);
		RECORDS.delete();
		// Emptying the folder before mkdirs works because listFiles gives null for a missing
		// folder, and the loop checks for that.
		emptyIncoming();
		INCOMING.mkdirs();
	}

	@After
	public void emptyIncoming() {
		File[] files = INCOMING.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
	}

	@Test
	public void controllerWritesOneRecordPerRow() throws Exception {
		MainControllerClass.controller();
		String text = new String(Files.readAllBytes(RECORDS.toPath()), "utf-8");

		// Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one counts
		// the separators even when the text ends with one: "x SEP y SEP" gives three pieces, so
		// two records.
		assertEquals(4, text.split("\r\nREC\r\n", -1).length - 1);
		assertFalse(text.contains("faq.id|id"));
		assertTrue(text.contains("faq.id|101\r\nfaq.topic_id|2\r\nfaq.question|How do I pay my bill?\r\n"));
		assertTrue(text.contains("faq.answer|Pay online, by phone or in a store.\r\n"));
		assertTrue(text.contains("faq.deactivate|Null\r\nfaq.is_active|1\r\n"));
		assertTrue(text.contains("faq.alternate_words|Null\r\nfaq.is_top_faq|Null\r\nfaq.faq_sort|2\r\n"));
		assertTrue(text.contains("faq.answer|Yes. From most countries.\r\n"));
		assertTrue(text.contains("faq.sequence|1\r\nproduct.repositoryId|101\r\nfaq.category|Support\r\nfaq.SubCategory|general-billing\r\n"));
		assertTrue(text.contains("product.repositoryId|102\r\nfaq.category|Support\r\nfaq.SubCategory|null\r\n"));
		// an empty last cell, and a character beyond ASCII (the tests run with an ASCII default charset, see pom.xml)
		assertTrue(text.contains("faq.question|What’s new in voicemail?\r\n"));
		assertTrue(text.contains("faq.sequence|Null\r\nproduct.repositoryId|104\r\n"));
	}

	@Test
	public void schedulerConvertsWhenIncomingIsEmpty() throws Exception {
		runSchedulerUntilItWaits();
		String text = new String(Files.readAllBytes(new File(INCOMING, "Faq_active.txt").toPath()), "utf-8");
		assertTrue(text.contains("faq.id|103"));
	}

	@Test
	public void schedulerLeavesAPresentFile() throws Exception {
		File present = new File(INCOMING, "Faq_active.txt");
		Files.write(present.toPath(), "not yet taken".getBytes("utf-8"));
		runSchedulerUntilItWaits();
		assertEquals("not yet taken", new String(Files.readAllBytes(present.toPath()), "utf-8"));
		// With no record file in the working directory, the conversion did not run while the
		// incoming file was present.
		assertFalse(RECORDS.exists());
	}

	// runs FaqScheduler.main until FaqThread waits for the next poll, then interrupts it
	private void runSchedulerUntilItWaits() throws Exception {
		Thread main = new Thread() {
			public void run() {
				try {
					FaqScheduler.main(new String[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		main.start();
		// Polls at most 600 times, 50 ms apart, so it waits about 30 seconds for the thread to
		// reach its timed sleep.
		for (int i = 0; i < 600 && main.getState() != Thread.State.TIMED_WAITING; i++) {
			Thread.sleep(50);
		}
		assertEquals(Thread.State.TIMED_WAITING, main.getState());
		// The interrupt ends the one-hour sleep, and the bounded join makes a thread that keeps
		// running fail the isAlive check instead of hanging the test.
		main.interrupt();
		main.join(5000);
		assertFalse(main.isAlive());
	}
}
