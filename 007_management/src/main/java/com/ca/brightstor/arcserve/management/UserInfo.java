package com.ca.brightstor.arcserve.management;

import java.io.Serializable;

/**
 * A login by name and password. The name may also be one of the pseudo users the client uses for
 * a security id or a data mover's auth key, the password then holding the id or the key.
 */
public class UserInfo implements Serializable
{
        private static final long serialVersionUID = 1L;

        private String name;
        private String password;

        public UserInfo(String name, String password)
        {
                this.name = name;
                this.password = password;
        }

        public String getName()
        {
                return name;
        }

        public String getPassword()
        {
                return password;
        }
}
