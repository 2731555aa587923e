package com.wm.deployer.CLI;

/**
 * Hides what is typed at the password prompt. While it runs with hideInput set, it keeps
 * overwriting the input line with a blank; it ends once stopThread is set.
 */
public class MaskPassword extends Thread {

    volatile boolean hideInput = false;

    volatile boolean stopThread = false;

    private String password;

    public void run() {
        while (!stopThread) {
            if (hideInput) {
                System.out.print("\010 ");
            }
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
