/*
 * Command-line entry point that runs one bulk key job. It obtains the shared ServiceContext and
 * asks KeyFactory for a KeyManager of the configured API key type. It then creates or deactivates
 * keys according to the configured action and passes the results to CVSWriter under a timestamped
 * CSV name. A null manager, an unknown action, an empty result list or any exception ends the JVM
 * with exit code 1.
 */
package com.selmezo.keys.client;

import com.selmezo.keys.business.KeyFactory;
import com.selmezo.keys.business.KeyManager;
import com.selmezo.keys.model.Result;
import com.selmezo.keys.util.CVSWriter;
import com.selmezo.keys.util.Common;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppStarter {

    final static Logger LOGGER = LoggerFactory.getLogger(AppStarter.class);


    public static void main(String[] args) {
        beginProgram();

    }

    private static void beginProgram() {
        // This start time serves both as the base for the timing log lines and as the suffix that
        // makes each result file name distinct.
        long start = System.currentTimeMillis();
        try {


            // The first call here loads the config and keys; a failure surfaces as
            // IllegalStateException and lands in the catch below.
            ServiceContext serviceContext = ServiceContext.getServiceContext();


            KeyManager keyManager = KeyFactory.getAPIKey(serviceContext.getMerchantConfig(), serviceContext.getMerchantConfig().getApiKeyType());
            LOGGER.info("GOOD_TIMER for request for server cert: " + (System.currentTimeMillis() - start));

            // System.exit does not return, so nothing later runs with a null manager.
            if (keyManager == null) {
                Common.publishMessage("Not a valid key defined. Exiting ....", LOGGER);

                System.exit(1);
            }

            List<Result> results = null;
            // Action matching ignores case, so "Create" and "CREATE" both take this branch.
            if ("create".equalsIgnoreCase(serviceContext.getMerchantConfig().getAction())) {
                //generate keys
                results = keyManager.createKeys();
                // For result directory "out" and start 123 this gives "out/result_create_123.csv".
                String filename = serviceContext.getMerchantConfig().getResultDirectory() + "/" + "result" + "_" + "create" + "_" + start + ".csv";
                Common.publishMessage("Logging result on client at:" + filename, LOGGER);
                // Results go to the writer before the emptiness check, so an empty list is still
                // passed to it.
                CVSWriter.processCreateResults(results, filename);

                if (results.size() <= 0) {
                    Common.publishMessage("Sorry keys could not be generated kindly check program logs and contact Cybersource with the correlation id at:\n"
                            + new File("../logs/masskeygeneration.log").getAbsolutePath(), LOGGER);
                    System.exit(1);
                }
                Common.publishMessage("Congratulations! Task completed successfully!Please find the keys at:\n" + serviceContext.getMerchantConfig().getResultDirectory(), LOGGER);

            } else if ("deactivate".equalsIgnoreCase(serviceContext.getMerchantConfig().getAction())) {
                //deactivate keys
                String filename = serviceContext.getMerchantConfig().getResultDirectory() + "/" + "result" + "_" + "deactivate" + "_" + start + ".csv";
                List<?> results1 = keyManager.deActiveKeys();
                Common.publishMessage("Logging result on client at:" + filename, LOGGER);
                CVSWriter.writeDeActiveResults(results1, filename);


                // Same emptiness check and exit as the create branch, including its message text.
                if (results1.size() <= 0) {
                    Common.publishMessage("Sorry keys could not be generated kindly check program logs and contact Cybersource with the correlation id at:\n"
                            + new File("../logs/masskeygeneration.log").getAbsolutePath(), LOGGER);
                    System.exit(1);
                }

                Common.publishMessage("Congratulations! Task completed successfully!", LOGGER);
            } else {
                System.out.println("No valid merchant list specified..exiting");
                Common.publishMessage("Task aborted!", LOGGER);

                System.exit(1);
            }
            Common.publishMessage("Finished all threads - GOOD_TIMER for total request : " + (System.currentTimeMillis() - start), LOGGER);


        } catch (Exception e) {

            LOGGER.error("Error occurred ", e);
            // The log path is relative, so the printed absolute path depends on the directory the
            // program was started from.
            Common.publishMessage("Task not completed kindly check program logs and contact Cybersource with the correlation id at:\n"
                    + new File("../logs/masskeygeneration.log").getAbsolutePath(), LOGGER);
            System.exit(1);


        }

    }


}
