/*
 * Downloads a URL to a file under Dwld's storage directory, shows percent progress, and then opens
 * or hands off the file. doInBackground builds the path from Dwld's storageDir, fileName and
 * extension, skips the network when the file already exists, and returns null on success or the
 * exception text on failure. onPostExecute passes that result to onDownloadDone, which updates the
 * status views and calls openFile or handleDownloaded depending on ringtoneFlag.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.os.AsyncTask;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class DownloadTask extends AsyncTask<String, Integer, String> {

		final Dwld dwld;

		DownloadTask(Dwld dwld) {
			this.dwld = dwld;
		}

		@Override
		protected String doInBackground(String... urls) {
			try {

				// Spaces become underscores, so the name "my song" with extension mp3 gives
				// storageDir/my_song.mp3.
				dwld.fileName = dwld.fileName.replaceAll(" ", "_");

				dwld.filePath = dwld.storageDir + "/" + dwld.fileName + "." + dwld.extension;

				// Canonical paths resolve ".." segments, so a name such as "../x" that leaves the
				// directory is rejected and reported as a failure.
				if (!isInside(new File(dwld.storageDir + "/"), new File(dwld.filePath))) {
					throw new IOException("File path outside storage directory");
				}

				// An existing file counts as downloaded, and no request is made for it.
				dwld.downloaded = dwld.fileExists(dwld.filePath);

				if (!dwld.downloaded) {

					URL url = new URL(urls[0]);
					URLConnection conection = url.openConnection();
					conection.connect();
					// getContentLength gives -1 when the server sends no length.
					int lenghtOfFile = conection.getContentLength();
					BufferedInputStream input = new BufferedInputStream(url.openStream());
					OutputStream output = new FileOutputStream(dwld.filePath);
					try {

					byte data[] = new byte[1024];

					long total = 0;

					int count = 0;

					while ((count = input.read(data)) != -1) {
						// With a length of 2048, after 512 bytes the integer math gives
						// 512*100/2048 = 25; total is a long, so the product doesn't overflow for
						// large files.
						total += count;
						// A server may send no length (-1) or 0; then no percentage is shown
						if (lenghtOfFile > 0)
							publishProgress((int) (total * 100 / lenghtOfFile));
						output.write(data, 0, count);
					}

					output.flush();
					} catch (IOException e) {
						// A partial file would pass for a finished one on the next run
						output.close();
						new File(dwld.filePath).delete();
						throw e;
					} finally {
					output.close();
					input.close();
					}
				}

			} catch (Exception e) {
				return e.toString();
			}

			return null;

		}

		private static boolean isInside(File base, File target) throws IOException {
			String basePath = base.getCanonicalPath();
			// The trailing separator stops a sibling such as /data/files2 from matching the base
			// /data/files.
			if (!basePath.endsWith(File.separator)) {
				basePath += File.separator;
			}
			return target.getCanonicalPath().startsWith(basePath);
		}

		@Override
		protected void onPostExecute(String result) {
			onDownloadDone(result);
		}

		protected void onDownloadDone(String result) {
			// doInBackground returns null on success and the error otherwise
			if (result != null) {
				dwld.statusText.setText("Download failed - :(");
				return;
			}
			dwld.statusText.setText("Downloaded - :)");
			dwld.statusView.setText("Completing..");
			// This sets the bar and label to 100% even when no length was known and no percentage
			// was shown.
			publishProgress(100);

		dwld.imageView.setVisibility(View.VISIBLE);
		dwld.actionButton.setVisibility(View.VISIBLE);
		
				try {
	
					// Any ringtoneFlag containing "no" opens the file, and every other value goes
					// to handleDownloaded; errors from either call are ignored, so the success
					// text stays.
					if(dwld.ringtoneFlag.contains("no")){
					    dwld.openFile();
					}else
						dwld.handleDownloaded();
			        
				} catch (Exception e) {
				}
			
		}

		@Override
		public void onProgressUpdate(Integer... progress) {

			dwld.progressBar.setProgress(progress[0]);
			dwld.statusView.setText(progress[0] + "%");
		    
		}

		
	}
