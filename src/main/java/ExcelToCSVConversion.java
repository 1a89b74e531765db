import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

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
		
		Workbook w = Workbook.getWorkbook(new File(inputFile));
		Sheet sheet = w.getSheet(0);
		// FileWriter uses the charset that CsvToTxtConversion's FileReader reads back with
		BufferedWriter output = new BufferedWriter(new FileWriter("faq_active-Csv-output.csv"));
		
		for (int i = 0; i < sheet.getRows(); i++) {
			for (int j = 0; j < sheet.getColumns(); j++) {
				if(j > 0){
					output.write(",");
				}
				output.write(sheet.getCell(j, i).getContents());
			}
			output.newLine();
		}
		output.close();
		w.close();
		System.out.println("---------CSV File Created Successfully ---------");
	}
}
