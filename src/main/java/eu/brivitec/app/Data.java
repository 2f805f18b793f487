package eu.brivitec.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Data {

    // Always keeps the first shuffled user, each other one is kept at random
    public static ArrayList<User> data(Context context) {

        ArrayList<User> data = new ArrayList<>();
        ArrayList<User> items = getItems(context);

        data.add(items.get(0));

        if(items.size() > 1) {
            Random random = new Random();
            for (int i=1; i < items.size(); i++) {
                if (random.nextBoolean())
                    data.add(items.get(i));
            }
        }
        return data;
    }

    private static ArrayList<User> getItems(Context context) {

        ArrayList<User> items = new ArrayList<>();

        items.add(new User(
                context.getString(R.string.boy1name),
                context.getString(R.string.boy1des),
                context.getResources().getInteger(R.integer.boy1age),
                R.drawable.boy1));

        items.add(new User(
                context.getString(R.string.boy2name),
                context.getString(R.string.boy2des),
                context.getResources().getInteger(R.integer.boy2age),
                R.drawable.boy2));

        items.add(new User(
                context.getString(R.string.boy3name),
                context.getString(R.string.boy3des),
                context.getResources().getInteger(R.integer.boy3age),
                R.drawable.boy3));

        items.add(new User(
                context.getString(R.string.girl1name),
                context.getString(R.string.girl1des),
                context.getResources().getInteger(R.integer.girl1age),
                R.drawable.girl1));

        items.add(new User(
                context.getString(R.string.girl2name),
                context.getString(R.string.girl2des),
                context.getResources().getInteger(R.integer.girl2age),
                R.drawable.girl2));

        items.add(new User(
                context.getString(R.string.girl3name),
                context.getString(R.string.girl3des),
                context.getResources().getInteger(R.integer.girl3age),
                R.drawable.girl3));

        items.add(new User(
                context.getString(R.string.girl4name),
                context.getString(R.string.girl4des),
                context.getResources().getInteger(R.integer.girl4age),
                R.drawable.girl4));

        items.add(new User(
                context.getString(R.string.girl5name),
                context.getString(R.string.girl5des),
                context.getResources().getInteger(R.integer.girl5age),
                R.drawable.girl5));

        items.add(new User(
                context.getString(R.string.girl6name),
                context.getString(R.string.girl6des),
                context.getResources().getInteger(R.integer.girl6age),
                R.drawable.girl6));

        items.add(new User(
                context.getString(R.string.girl7name),
                context.getString(R.string.girl7des),
                context.getResources().getInteger(R.integer.girl7age),
                R.drawable.girl7));

        items.add(new User(
                context.getString(R.string.girl8name),
                context.getString(R.string.girl8des),
                context.getResources().getInteger(R.integer.girl8age),
                R.drawable.girl8));

        Collections.shuffle(items);

        return items;
    }
}
