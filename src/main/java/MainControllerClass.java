import java.io.IOException;

import jxl.read.biff.BiffException;

/*
 *  This is th main Class Which Deals With The Controller Logic
 *
 */

public class MainControllerClass{

	/*
	 * This method deals with calling of the ReadWriteExcel class 
	 * to generate outPut Format
	 */

	private void excelWorks() throws IOException{
		
		ReadWriteExcel ReadWriteExcel = new ReadWriteExcel();
		ReadWriteExcel.setInputFile("faq_active-Excel.xls");
		System.out.println("Non-Product-Faq-Information Process Started");
		ReadWriteExcel.readWrite();

	}

	/*
	 * This method deals with calling of the ExcelToCSVConversion class 
	 * to generate output in CSV format
	 */

	private void excelToCsvWorks() throws BiffException, IOException{

		ExcelToCSVConversion ExcelToCSVConversion = new ExcelToCSVConversion();

		ExcelToCSVConversion.setInputFile("faq_active-Excel-output.xls");
		ExcelToCSVConversion.convertXlsToCsv();
	}
	
	/*
	 * This method deals with calling of the CsvToTxtConversion class 
	 * to generate final output in TxtFormat
	 */

	private void csvToTxtWorks() throws IOException{

		CsvToTxtConversion TxtConversion = new CsvToTxtConversion();
		TxtConversion.setInputFile("faq_active-Csv-output.csv");
		TxtConversion.convertTxt();
	}

	/*
	 * This method deals with the execution of the logic Controller
	 * which triggers the sequence of output generation 
	 */
	
	public static void controller() throws IOException, BiffException{
		
		// Order matters: excelWorks writes faq_active-Excel-output.xls, which excelToCsvWorks
		// reads, and csvToTxtWorks then reads faq_active-Csv-output.csv. All names are relative to
		// the working directory.
		MainControllerClass faq = new MainControllerClass();
		faq.excelWorks();
		faq.excelToCsvWorks();
		faq.csvToTxtWorks();
		System.out.println("Output Delimited Text File Successfully Generated In Incoming Folder");
		
	}	
}
