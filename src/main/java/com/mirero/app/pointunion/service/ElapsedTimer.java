/*
 * Adds one to GestureService.elapsedSeconds after each one-second sleep until the service sets
 * destroyed; onDestroy reads that count.
 */
package com.mirero.app.pointunion.service;

class ElapsedTimer implements Runnable {

    final GestureService service;
    
    ElapsedTimer(GestureService gestureService) {
        service = gestureService;
    }

    public void run() {
        while (!service.destroyed) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            service.elapsedSeconds++;
        }
    }

}
