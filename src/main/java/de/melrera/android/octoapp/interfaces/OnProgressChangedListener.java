/*
 * Callbacks for a task's start, its progress updates and its end with an error message.
 */
package de.melrera.android.octoapp.interfaces;

public interface OnProgressChangedListener {
	
	void onPreExecute();
	void onProgressChanged(Integer... progress);
	void onPostExecute(String errorMessage);
	
}
