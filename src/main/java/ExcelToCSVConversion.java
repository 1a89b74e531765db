import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class ExcelToCSVConversion {
	
	private String inputFile;
	
	public void setInputFile(String inputFile) {
		this.inputFile = inputFile;
	}
	
	/*
	 * This method deals with converting the output Excel file
	 * into faq_active-Csv-output.csv, one line a row
	 */
	
	public void convertXlsToCsv() throws BiffException, IOException{
		
		// inputFile must be set first; a null name makes the File constructor throw.
		Workbook w = Workbook.getWorkbook(new File(inputFile));
		Sheet sheet = w.getSheet(0);
		// written in UTF-8, the charset that CsvToTxtConversion reads it back with
		BufferedWriter output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("faq_active-Csv-output.csv"), "utf-8"));
		
		for (int i = 0; i < sheet.getRows(); i++) {
			// getColumns is the widest row, so shorter rows still get one field per column.
			for (int j = 0; j < sheet.getColumns(); j++) {
				if(j > 0){
					output.write(",");
				}
				// getCell takes the column first, then the row.
				output.write(sheet.getCell(j, i).getContents());
			}
			output.newLine();
		}
		// Closing flushes the buffered writer; without it the file may end short.
		output.close();
		w.close();
		System.out.println("---------CSV File Created Successfully ---------");
	}
}
