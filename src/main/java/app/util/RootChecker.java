/*
 * Reports whether the device appears rooted by trying three tests in order and stopping at the
 * first hit: a marker in the build tags, the existence of any of ten file paths, and a shell
 * command that prints at least one line. runCommand runs that command and returns its standard
 * output as a list of lines.
 */
package app.util;

import android.os.Build;

import codec.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class RootChecker {

    public static boolean isRooted() {
        if (Build.TAGS != null && Build.TAGS.contains(StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        } else {
            String[] files = {StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                              StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                              StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                              StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                              StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")};
            try {
                for (String file : files) {
                    // An exception here is printed and the remaining paths are skipped, but the
                    // command test still runs.
                    if (new File(file).exists()) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            final String[] cmd = {StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")};
            final ArrayList<String> ls = runCommand(cmd);
            // Null means the command could not start; only non-empty output counts as rooted.
            if (ls != null && ls.size() > 0) {
                return true;
            }
        }

        return false;
    }

    private static ArrayList<String> runCommand(final String[] cmd) {
        ArrayList<String> msg = new ArrayList<>();

        Process process; //创建进程
        try {
            process = Runtime.getRuntime().exec(cmd);
        } catch (Exception e) {
            // Null rather than an empty list lets a failed launch be told apart from a command
            // that printed nothing.
            return null;
        }

        //获得输入流，即运行进程的控制台输出流
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                msg.add(line); //将输出放置在集合中
            }

        } catch (Exception e) {
            // A read error keeps the lines read so far and returns them as the result.
            e.printStackTrace();
        } finally {
            // destroy() also closes the process's three streams
            process.destroy();
        }

        return msg;
    }


}
