package es.lantaza.genservercore.crypt;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * Class that provides methods for encrypt and decrypt
 * data.
 */
public class Security {

    Cipher cipher;
    SecretKey myDesKey;

    /**
     * Constructor.
     * <br/>Don't forget to use the same passphrase for both stages.
     *
     * @param passphrase The passphrase to use as a secret key to perfom
     *                   the encryption/decryption.
     * @throws Exception If the passphrase is less than 8 characters.
     * @throws Exception If any other error occurred.
     */
    public Security(String passphrase) throws Exception {

        try {
            if (passphrase == null || passphrase.length() < 8) {
                throw new Exception("ERROR: Security passphrase is too short. minimum 8 characters!");
            }

            DESKeySpec dks = new DESKeySpec(passphrase.getBytes());
            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
            myDesKey = skf.generateSecret(dks);

            cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");

        } catch (Exception e) {
            throw new Exception("Error initializing the security core! [" + e.getMessage() + "]");
        }
    }

    /**
     * Encodes data passed as argument.
     *
     * @param data The data to encode.
     * @return The encoded data.
     * @throws IllegalBlockSizeException If the block size is other than 8.
     * @throws BadPaddingException       If any other bad paddingt arised.
     * @throws InvalidKeyException       If the key provided is not valid.
     */
    public String encodeData(String data) throws IllegalBlockSizeException,
            BadPaddingException, InvalidKeyException {

        byte[] text = data.getBytes();

        cipher.init(Cipher.ENCRYPT_MODE, myDesKey);
        byte[] textEncrypted = cipher.doFinal(text);

        return Base64.encodeBase64String(textEncrypted);
    }

    /**
     * Decodes data passed as argument.
     *
     * @param data The data to decode.
     * @return The decoded data.
     * @throws IOException               If an IO error occurred during the process.
     * @throws InvalidKeyException       If the key provided is not valid.
     * @throws IllegalBlockSizeException If the block size is other than 8.
     * @throws BadPaddingException       If any other bad paddingt arised.
     * @throws IntrospectionException     If any other introspection error occurred during the process.
     */
    public String decodeData(String data) throws IOException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException, IntrospectionException {

        byte[] decodedBytes = Base64.decodeBase64(data);

        cipher.init(Cipher.DECRYPT_MODE, myDesKey);
        byte[] textDecrypted = cipher.doFinal(decodedBytes);

        return new String(textDecrypted);
    }

    /**
     * Gets the SHA-1 of a string passed as argument.
     *
     * @param data The data from which generate the SHA-1.
     * @return The SHA-1 hex value.
     */
    public static String getSHA1(String data) {
        return DigestUtils.sha1Hex(data);
    }

}
